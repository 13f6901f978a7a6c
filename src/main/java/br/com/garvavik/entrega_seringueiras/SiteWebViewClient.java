package br.com.garvavik.entrega_seringueiras;

import com.getcapacitor.Bridge;
import com.getcapacitor.BridgeWebViewClient;

/**
 * WebViewClient que a MainActivity põe na ponte; serve os assets do app como o da ponte.
 */
public class SiteWebViewClient extends BridgeWebViewClient {

    public SiteWebViewClient(Bridge bridge) {
        super(bridge);
    }
}
