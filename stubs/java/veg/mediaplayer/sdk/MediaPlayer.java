/*
 * Stand-in for the vendor camera SDK's player (veg.mediaplayer.sdk.MediaPlayer), which no package
 * registry serves. It has only the members CameraViewActivity uses. It shows no video: Open only
 * checks that the stream's host answers, by opening a TCP connection to the URL's host and port,
 * and the view draws a dark background with the player state.
 */
package veg.mediaplayer.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;

public class MediaPlayer extends View {

    /**
     * Receives the player's status codes (PlayerNotifyCodes values), from any thread.
     */
    public interface MediaPlayerCallback {
        int Status(int code);

        int OnReceiveData(ByteBuffer buffer, int size, long timestamp);
    }

    public enum PlayerState {Opening, Opened, Closing, Closed}

    /**
     * The values are this stand-in's own; callers only pass them through forValue.
     */
    public enum PlayerNotifyCodes {
        CP_CONNECT_STARTING(101), CP_CONNECT_FAILED(102), CP_INTERRUPTED(103), CP_STOPPED(104),
        CP_ERROR_DISCONNECTED(105),
        PLP_BUILD_FAILED(201), PLP_PLAY_SUCCESSFUL(202), PLP_PLAY_FAILED(203), PLP_ERROR(204),
        PLP_CLOSE_SUCCESSFUL(205), PLP_CLOSE_FAILED(206), PLP_EOS(207),
        VDP_STOPPED(301), VRP_STOPPED(401), ADP_STOPPED(501), ARP_STOPPED(601);

        private final int value;

        PlayerNotifyCodes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for a value no constant has.
         */
        public static PlayerNotifyCodes forValue(int value) {
            for (PlayerNotifyCodes code : values()) {
                if (code.value == value) return code;
            }
            return null;
        }
    }

    private static final int CONNECT_TIMEOUT = 4000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile PlayerState state = PlayerState.Closed;
    /** The open connection that stands for the stream; null when closed. */
    private Socket stream;

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        Close();
    }

    public PlayerState getState() {
        return state;
    }

    /**
     * Reports CP_CONNECT_STARTING, then connects on a background thread to the URL's host and
     * port (554 for rtsp, 80 for http when the URL has none) and reports PLP_PLAY_SUCCESSFUL or
     * CP_CONNECT_FAILED. The other arguments only tune the real decoder and are not used.
     */
    public void Open(final String url, int port, int buffer, int networkBuffer, int reliabilityLevel,
                     int maxTagFailedPkgs, int audioRenderer, int videoFast, int videoNumExtractThreads,
                     int syncEnable, int cpType, int extra, final MediaPlayerCallback callback) {
        final Socket socket = new Socket();
        synchronized (this) {
            stream = socket;
        }
        setState(PlayerState.Opening);
        callback.Status(PlayerNotifyCodes.CP_CONNECT_STARTING.getValue());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected;
                try {
                    URI uri = new URI(url);
                    int streamPort = uri.getPort() != -1 ? uri.getPort()
                            : "http".equalsIgnoreCase(uri.getScheme()) ? 80 : 554;
                    socket.connect(new InetSocketAddress(uri.getHost(), streamPort), CONNECT_TIMEOUT);
                    connected = true;
                } catch (Exception e) {
                    connected = false;
                }
                synchronized (MediaPlayer.this) {
                    // A Close or a newer Open since then makes this attempt stale: say nothing.
                    if (stream != socket) return;
                    if (!connected) stream = null;
                    setState(connected ? PlayerState.Opened : PlayerState.Closed);
                }
                callback.Status((connected ? PlayerNotifyCodes.PLP_PLAY_SUCCESSFUL
                        : PlayerNotifyCodes.CP_CONNECT_FAILED).getValue());
            }
        }, "MediaPlayer-open").start();
    }

    /**
     * Closes the stream connection, if any, and reports nothing.
     */
    public synchronized void Close() {
        if (stream == null) return;
        setState(PlayerState.Closing);
        try {
            stream.close();
        } catch (Exception ignored) {
        }
        stream = null;
        setState(PlayerState.Closed);
    }

    private void setState(PlayerState newState) {
        state = newState;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF1E1E1E);
        canvas.drawText(state.name(), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
