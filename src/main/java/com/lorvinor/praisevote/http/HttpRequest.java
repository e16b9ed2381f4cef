/*
 * Registers the device with the member server. It posts the ANDROID_ID as "member" to baseUrl plus
 * "member/add" through xUtils. The reply's "status" goes to the caller's Handler as a MemberModel,
 * in a message with the given what. On error or cancellation no message is sent.
 */
package com.lorvinor.praisevote.http;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpRequest {

    // The member server; runs point it at a server on this machine.
    public static String baseUrl = "https://app.example/";

    public static void httpAddMember(Context context, Handler handler, int what) {
        // baseUrl must end with a slash, as MemberServer.url() does.
        RequestParams params = new RequestParams(baseUrl + "member/add");
        params.addBodyParameter("member", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optString yields an empty status when the reply has no "status" key.
                handler.sendMessage(handler.obtainMessage(what, new MemberModel(result.optString("status"))));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
