package com.lannorel.mcjl;

public class UrlConfig {
    public static final String BASE_URL = "https://api.service.example";
    public static final String TEST_URL = "https://api.service.example";
    public static final String USER_URL = "http://admin.service.example/xy/user_policy.html?p=YOUR_APP_CODE";
    public static final String POLICY_URL = "http://admin.service.example/xy/privacy_policy.html?p=YOUR_APP_CODE";
}
