package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

 public abstract class AdLoadManager3 extends AdLoaderChain  implements Observer  {
        private static final int LOAD_LIMIT = 25;


        public boolean enabled;

        public boolean autoLoad;

        public boolean bidMode;

        private boolean fallbackTriggered;

        private AdLoader pendingLoader;

        /** 底价*/
        private double bestPrice = -1.0d;


        public AdLoader currentLoader;

        public AbstractAdLoadManager currentRequest;

        public boolean paused;

        public boolean closed2;

        /**
         * 查找最佳适配器
         *
         * @param loader 需要跳过的适配器
         */
        private AdLoader findBestLoader(AdLoader loader) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            AdLoader current = this.headLoader;
            AdLoader bestLoader = null;

            while (true) {
                if (current == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131944L) {
                        String message = pathArray[stringId];
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return bestLoader;
                }

                if (current != loader) {
                    // 当前适配器加载成功并准备好，作为最佳候选
                    if (current.isLoaded()
                            && current.isReady()) {

                        // 尚无候选且有出价 或者 出价比最佳候选高，直接选中
                        if (bestLoader == null && current.bidPrice != null) {
                            bestLoader = current;
                            break;
                        } else if (current.bidPrice != null && current.bidPrice > bestLoader.bidPrice) {
                            bestLoader = current;
                            break;
                        }
                    }

                    // 无候选者 或 出价高于bestLoader，更新bestLoader
                    if (current.finished && current.succeeded) {
                        if (bestLoader == null && current.bidPrice != null) {
                            bestLoader = current;
                        } else if (current.bidPrice != null
                                && current.bidPrice > bestLoader.bidPrice) {
                            bestLoader = current;
                        }
                    }
                }

                current = current.getNextLoader();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
            return bestLoader;
        }

        /**
         * 准备加载广告
         *
         * @param request 加载请求
         */
        private void handleRequest(AbstractAdLoadManager request) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            currentRequest = request;

            enabled = true;

            if (request == null) {
                closed2 = true;
            } else {
                currentLoader = request.getAdLoader();
                closed2 = (currentLoader == null);
            }

               if (hasNoCycle()||bidMode) {
                // 判断是否允许竞价
                if (allowBidding) {
                    postLoadTask();
                } else {
                    loadAdsAsync();
                }
            } else {
                AdLog.logWith(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }


        /**
         * 获取日志输出到StringBuffer
         *
         * @param request 加载管理请求
         */
        private void appendLog(AbstractAdLoadManager request) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            StringBuffer buffer = request != null? request.getLogBuffer() : null;
            if (buffer != null) {
                logBuffer.append(pathArray[stringId]);
                ++stringId;
                logBuffer.append(buffer);
                logBuffer.append(pathArray[stringId]);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 发送加载消息到加载Handler
         *
         * @param loader 被加载的广告实例
         */
        private void sendLoadMessage(AdLoader loader) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 定义为延时消息
            Message msg = Message.obtain(loadHandler, 1, loader);
            loadHandler.sendMessageDelayed(msg, expireTime);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131943L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 检查地板价
         *
         * @param price 价格
         */
        private void checkFloorPrice(double price) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 更新 bestPrice 底价
            bestPrice = price;

            if (autoLoad) {
                // 记录日志
                AdLog.log(logTag, placementId + pathArray[stringId] + price + pathArray[++stringId]);

            } else {

                if (bidMode) {

                    // 记录日志
                    AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);

                } else {

                    if (!isChainReady2()) {
                        // 记录日志
                        AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);


                    } else {
                        // 查找最佳 适配器
                        AdLoader bestAdLoader = findBestLoader2();
                        if (bestAdLoader != null) {
                            if (bestAdLoader.getEcpm() >= price && price >= 0.0d) {
                                // 记录日志
                                AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId] + bestAdLoader.getEcpm() + pathArray[++stringId]);

                                // 加载当前 适配器
                                activateLoader(bestAdLoader);

                                // 开始 加载
                                startLoading();
                            } else {
                                AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId] + bestAdLoader.getEcpm() + pathArray[++stringId]);
                            }
                        } else {

                            // 记录日志
                            AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);

                        }
                    }
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[++stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 处理价格信息
         *
         * @param data 钱数据
         */
        private void handlePriceInfo(PayloadHolder data) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            checkFloorPrice(data.ratio);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 完成加载
         *
         * @param loader 广告加载器
         */
        private void finishLoading(AdLoader loader) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 加载器已存在
            if (loader != null) {
                logBuffer.append(pathArray[stringId]);
                loadNext(loader);
            }

            autoLoad = false;
            filled = false;
            fallbackTriggered = true;

            // 允许竞价
            if (allowBidding) {
                postLoadTask();
            } else {
                loadAdsAsync();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131943L) {
                String message = pathArray[++stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 处理超时
         */
        private void handleTimeout() {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            paused = true;

            AdLog.logWith(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

            finishLoading(pendingLoader);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 检查能否执行加载
         *
         * @return true: 允许加载  false: 不允许
         */
        private boolean canStartLoad() {
            long startTime = System.currentTimeMillis();

            AdLoader headLoader = this.headLoader;

            while (true) {
                if (headLoader == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return true;
                }

                if (headLoader.isLoaded() && headLoader.isReady() && headLoader.isExclusive()) {
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return false;
                }

                if (headLoader.finished) {
                    if (headLoader.succeeded) {
                        // 停止
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1712037131943L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(String.valueOf(duration) + message);
                        }
                        return false;
                    }
                } else {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return false;
                }

                headLoader = headLoader.getNextLoader();
            }
        }
    }
