/*
 * Fetches the stored client's profile and fills the name, account, phone, agency and role rows
 * from it.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        HashMap<String, String> map = new HashMap<>();
        // The client id stored at login chooses whose profile is returned.
        map.put("clientid", PreferenceManager.getInstance().getclientid());
        post(CLIENT, "wapApiClientController_myClient", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) throws JSONException {
                // Missing fields show as empty text after their labels, since optString returns an
                // empty string for them.
                JSONObject client = new JSONObject(outbo);
                ((TextView) findViewById(R.id.tv_name)).setText("姓名:" + client.optString("identifyName"));
                ((TextView) findViewById(R.id.tv_account)).setText("账号:" + client.optString("account"));
                ((TextView) findViewById(R.id.tv_phone)).setText("电话:" + client.optString("phone"));
                ((TextView) findViewById(R.id.tv_agency)).setText("机构:" + client.optString("agencyName"));
                String state = client.optString("clientState");
                // The role follows clientState: MediationCenter gives 调解中心, MediationAgency gives
                // 调解主任, and any other value, empty included, gives 调解员.
                String role = "MediationCenter".equals(state) ? "调解中心" : "MediationAgency".equals(state) ? "调解主任" : "调解员";
                ((TextView) findViewById(R.id.tv_role)).setText("角色:" + role);
            }
        });
    }
}
