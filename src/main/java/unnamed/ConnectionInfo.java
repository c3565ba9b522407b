package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;

/**
 * 分块下载的一条连接记录（FileDownloader 的 ConnectionModel）
 */
public class ConnectionInfo extends ConnectionModel {
}
