// Stands in for libv2ray's V2RayPoint, the V2Ray core (Go, built with gomobile), which is not rebuilt here.
// It does no proxying: runLoop only checks that the Shadowsocks server of the config accepts a TCP connection,
// and as it moves no traffic, its byte counters stay 0.
package libv2ray;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;

public class V2RayPoint {
    private boolean isRunning;

    public boolean getIsRunning() {
        return isRunning;
    }

    public void runLoop(String configureFileContent) throws Exception {
        JSONObject server = new JSONObject(configureFileContent).getJSONArray("outbounds").getJSONObject(0)
                .getJSONObject("settings").getJSONArray("servers").getJSONObject(0);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.getString("address"), server.getInt("port")), 5000);
        }
        isRunning = true;
    }

    public void stopLoop() {
        isRunning = false;
    }

    // Bytes moved through the outbound `tag` in the direction `direct` ("uplink" / "downlink") since the last query
    public long queryStats(String tag, String direct) {
        return 0;
    }
}
