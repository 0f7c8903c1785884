package unnamed;

import android.text.TextUtils;

import com.zenvovia.happy.look.DramaApplication;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports one impression's revenue to Adjust server to server (for mediation SDKs the Adjust SDK
 * does not know): an event with the s2s token, the device's Adjust id and the revenue in USD.
 * While the system property happylook.base_url is set (the local backend) it goes there instead.
 */
public final class S2sRevenueTask implements Runnable {
    private static final String S2S_URL = "https://s2s.adjust.com/event";
    private static OkHttpClient client;

    public final double revenue;
    public final String network;
    public final String token;

    public S2sRevenueTask(double revenue, String network, String token) {
        this.revenue = revenue;
        this.network = network;
        this.token = token;
    }

    static String eventUrl() {
        String local = System.getProperty("happylook.base_url");
        return TextUtils.isEmpty(local) ? S2S_URL : local + "adjust/s2s/event";
    }

    @Override
    public void run() {
        String adid = AdjustSdkHelper.getAdjustId();
        if (TextUtils.isEmpty(adid)) {
            AppLog2.log("AdjustSdkHelperTAG", "s2s revenue skipped: no Adjust id");
            return;
        }
        FormBody.Builder body = new FormBody.Builder()
                .add("s2s", "1")
                .add("app_token", DramaApplication.getApp().getString(com.zenvovia.happy.look.R.string.adjust_app_token))
                .add("event_token", token)
                .add("adid", adid)
                .add("revenue", String.format(Locale.US, "%.6f", revenue))
                .add("currency", "USD");
        if (network != null) {
            body.add("callback_params", "{\"network\":\"" + network.replace("\"", "") + "\"}");
        }
        Request request = new Request.Builder().url(eventUrl()).post(body.build()).build();
        synchronized (S2sRevenueTask.class) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        try (Response response = client.newCall(request).execute()) {
            AppLog2.log("AdjustSdkHelperTAG", "s2s revenue " + revenue + " " + network + ": " + response.code());
        } catch (IOException e) {
            AppLog2.log("AdjustSdkHelperTAG", "s2s revenue failed: " + e);
        }
    }
}
