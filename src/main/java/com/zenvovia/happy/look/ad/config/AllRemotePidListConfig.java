package com.zenvovia.happy.look.ad.config;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import unnamed.ConfigStore;

/**
 * The remote ad network placement lists ("all_remote_pid_list_config"): per format, pids to add to the built-in
 * ones and pids to drop. get() is null while the value is empty or not valid JSON.
 */
public final class AllRemotePidListConfig {
    public List<String> nativeIncludePidList;
    public List<String> nativeExcludePidList;
    public List<String> rewardIncludePidList;
    public List<String> rewardExcludePidList;
    public List<String> intIncludePidList;
    public List<String> intExcludePidList;
    public List<String> splashIncludePidList;
    public List<String> splashExcludePidList;

    public static AllRemotePidListConfig get() {
        try {
            String json = ConfigStore.getString("all_remote_pid_list_config");
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AllRemotePidListConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
