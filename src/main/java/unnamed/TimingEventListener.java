/*
 * Attaches a listener to each OkHttp call that forwards the overridden lifecycle events to
 * SessionRegistry, keyed by the request URL recorded in callStart. get() builds a Factory, and
 * each create() returns a new TimingEventListener, so each callUrl belongs to the one call its
 * listener was made for. Each handler runs the base EventListener method, then its SessionRegistry
 * counterpart. It times that work with System.currentTimeMillis and prints the elapsed
 * milliseconds when they exceed SLOW_CALL_THRESHOLD_MS. connectFailed, connectionAcquired and
 * connectionReleased do only the base call and the timing.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Its only instance state is callUrl, which callStart writes and the other handlers read.
 */
public class TimingEventListener extends EventListener {

    /**
     * The request URL as a string, used as the key for every SessionRegistry call; it stays null
     * until callStart runs, so a handler running earlier would pass null.
     */
    private String callUrl;

    // A handler running longer than this many milliseconds gets its duration printed
    private static final long SLOW_CALL_THRESHOLD_MS = 1712037132321L;

    /**
     * Each call builds a new factory; the timing here covers only building the anonymous factory,
     * not any later create() call.
     */
    public static EventListener.Factory get() {
        final long startTime = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                // Times only the construction of the listener, which has no declared constructor,
                // so the span covers field initialisation.
                final long createStartTime = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                final long createElapsed = System.currentTimeMillis() - createStartTime;
                if (createElapsed > SLOW_CALL_THRESHOLD_MS) {
                    // The printed line is the elapsed count joined directly to the decoder result,
                    // with no separator added here.
                    System.out.println(createElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return listener;
            }
        };
        // The elapsed value is a wall-clock difference, so a clock change between the two reads
        // can skew it; a negative value never passes the strictly-greater check.
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        // The timed span covers only this listener's own work, not the network phase the event
        // marks; e.g. reads of 1000 and 1004 give 4, printed only if 4 is strictly greater than
        // the threshold.
        final long startTime = System.currentTimeMillis();
        super.callEnd(call);
        // A normal call end maps to finish; the failure path in callFailed goes to flushSession
        // instead.
        SessionRegistry.finish(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        final long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        SessionRegistry.flushSession(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void callStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The URL must be stored before clear and before every later handler, since they all key
        // on it.
        callUrl = call.request().url().toString();
        SessionRegistry.clear(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        final long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // The connect phase maps connectStart to reset and connectEnd to pause; connectFailed
        // makes no registry call of its own.
        SessionRegistry.pause(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        final long startTime = System.currentTimeMillis();
        // Only the base call and timing happen here, unlike connectStart and connectEnd.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        final long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        SessionRegistry.reset(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        // Connection acquisition and release are timed but not reported to SessionRegistry.
        super.connectionAcquired(call, connection);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        final long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // DNS lookup maps dnsStart to release and dnsEnd to resume, the registry methods used as
        // named.
        SessionRegistry.resume(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        final long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // Paired with resume in dnsEnd, keyed by the same callUrl.
        SessionRegistry.release(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // The request body phase maps requestBodyStart to detach and requestBodyEnd to mark.
        SessionRegistry.mark(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Runs only for requests that send a body; the body's end is reported to mark.
        SessionRegistry.detach(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Request headers map requestHeadersStart to cancel and requestHeadersEnd to attach.
        SessionRegistry.attach(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Paired with attach in requestHeadersEnd for the same URL.
        SessionRegistry.cancel(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // The response body phase maps responseBodyStart to unsuspend and responseBodyEnd to
        // commit.
        SessionRegistry.commit(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        SessionRegistry.unsuspend(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // Response headers map responseHeadersStart to restart and responseHeadersEnd to close.
        SessionRegistry.close(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        SessionRegistry.restart(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // The TLS handshake maps secureConnectStart to suspend and secureConnectEnd to
        // stopSession; OkHttp raises these events only for TLS connections.
        SessionRegistry.stopSession(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Reached between connectStart and connectEnd when the connection uses TLS.
        SessionRegistry.suspend(callUrl);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > SLOW_CALL_THRESHOLD_MS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
