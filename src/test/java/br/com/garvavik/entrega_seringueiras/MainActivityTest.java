/*
 * Boots MainActivity under Robolectric and checks what it builds: the Capacitor bridge registers
 * the "Aparelho" plugin, its WebView client is SiteWebViewClient and serves the app's start page,
 * and a high-importance, vibrating notification channel exists. The helper iniciar registers a
 * fake WebView package before each activity setup, and is called twice so the second setup is
 * checked too.
 */
package br.com.garvavik.entrega_seringueiras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.getcapacitor.Bridge;

import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Bridge iniciar() {
        // Um aparelho sempre tem um WebView instalado; o Robolectric não.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        return Robolectric.setupActivity(MainActivity.class).getBridge();
    }

    @Test
    public void iniciaAPonteComPluginClienteECanalDeAvisos() {
        Bridge bridge = iniciar();
        assertTrue(bridge.getPlugin("Aparelho").getInstance() instanceof AparelhoPlugin);
        assertTrue(bridge.getWebViewClient() instanceof SiteWebViewClient);
        // A minimal main-frame GET for the app root, so the client's interception can be called
        // directly without a real WebView or page load.
        WebResourceRequest inicio = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://localhost/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The "\\A" delimiter makes Scanner return the whole response stream as one token, so the
        // full page text is compared.
        String pagina = new Scanner(bridge.getWebViewClient().shouldInterceptRequest(null, inicio).getData()).useDelimiter("\\A").next();
        assertTrue(pagina, pagina.contains("<title>Entrega Seringueiras</title>"));

        // The channel is looked up by the activity's own id constant; if it was never created this
        // returns null and the next assertion fails with an exception.
        NotificationChannel canal = bridge.getContext().getSystemService(NotificationManager.class)
                .getNotificationChannel(MainActivity.CANAL_DE_AVISOS);
        assertEquals("Chamados e avisos", canal.getName());
        assertEquals("Chamados novos, pagamentos liberados e outros avisos do AppExemplo.", canal.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, canal.getImportance());
        assertTrue(canal.shouldVibrate());

        // Uma segunda abertura também monta a ponte.
        assertTrue(iniciar().getWebViewClient() instanceof SiteWebViewClient);
    }
}
