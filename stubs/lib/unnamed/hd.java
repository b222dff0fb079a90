// Stand-in for the live-chat SDK (a Salesforce chat library, not served here), under the shrunk
// name livechat/LiveChatManager uses: hd, the availability check (ChatCore). It asks the stand-in server's
// GET /livechat/availability, whose JSON {"available": true|false} gives the answer; any failure
// answers Unknown.
package unnamed;

import com.mobile.a407.selfserviceandroid.BuildConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class hd {
    private hd() {
    }

    public static hd c(fd config, boolean logging) {
        return new hd();
    }

    public n5<i7> check() {
        n5<i7> task = new n5<>();
        new Thread(() -> {
            i7.a status;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + "/livechat/availability").openConnection();
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    status = new JSONObject(body.toString("UTF-8")).getBoolean("available") ? i7.a.AgentsAvailable : i7.a.NoAgentsAvailable;
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                status = i7.a.Unknown;
            }
            task.set(new i7(status));
        }).start();
        return task;
    }
}
