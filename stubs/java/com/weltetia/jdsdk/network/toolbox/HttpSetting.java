package com.weltetia.jdsdk.network.toolbox;

/**
 * Stand-in for the app's request settings: the functionId, its JSON parameters and listener;
 * cache, effect and parser settings are kept but, with an in-process server, change nothing.
 */
public class HttpSetting extends HttpGroup.HttpSettingParams {

    private String host;
    private String functionId;
    private HttpGroup.HttpTaskListener listener;
    private boolean localFileCache;
    private int bussinessId;
    private String md5;
    private int cacheMode;
    private long localFileCacheTime;
    private int effect;
    private boolean useFastJsonParser;

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setListener(HttpGroup.HttpTaskListener listener) {
        this.listener = listener;
    }

    public HttpGroup.HttpTaskListener getListener() {
        return listener;
    }

    public void setLocalFileCache(boolean localFileCache) {
        this.localFileCache = localFileCache;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setLocalFileCacheTime(long localFileCacheTime) {
        this.localFileCacheTime = localFileCacheTime;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setUseFastJsonParser(boolean useFastJsonParser) {
        this.useFastJsonParser = useFastJsonParser;
    }
}
