/*
 * Starts the app's Capacitor bridge screen. On creation it registers a native plugin, lets the
 * superclass build the bridge, installs a custom WebViewClient on that bridge and registers a
 * high-importance, vibrating notification channel whose id constant is visible to other classes in
 * the package.
 */
package br.com.garvavik.entrega_seringueiras;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/**
 * Activity principal do app.
 *
 * É uma BridgeActivity do Capacitor que:
 *  1. registra o plugin nativo AparelhoPlugin;
 *  2. troca o WebViewClient padrão pelo SiteWebViewClient;
 *  3. cria o canal de notificações de avisos.
 */
public class MainActivity extends BridgeActivity {

    // Canal de notificação (exigido no Android 8+).
    static final String CANAL_DE_AVISOS = "avisos";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Plugin nativo — precisa ser registrado ANTES do super.onCreate.
        registerPlugin(AparelhoPlugin.class);

        super.onCreate(savedInstanceState);

        // super.onCreate carregou a ponte Capacitor; só então trocamos o
        // WebViewClient padrão pelo nosso.
        usarNossoWebViewClient();

        // Runs on every creation; creating a channel whose id already exists does not add a
        // duplicate.
        criarCanalDeAvisos();
    }

    private void usarNossoWebViewClient() {
        // bridge is built by super.onCreate; if it is still null, the default client stays in
        // place.
        if (bridge != null) {
            bridge.setWebViewClient(new SiteWebViewClient(bridge));
        }
    }

    /**
     * Registra o canal de avisos (Android 8+).
     */
    private void criarCanalDeAvisos() {
        // NotificationChannel exists only from API 26, so older devices skip this step entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel(
                    CANAL_DE_AVISOS,
                    "Chamados e avisos",
                    NotificationManager.IMPORTANCE_HIGH
            );
            canal.setDescription("Chamados novos, pagamentos liberados e outros avisos do AppExemplo.");
            canal.enableVibration(true);

            NotificationManager gerenciador = getSystemService(NotificationManager.class);
            // If the service is unavailable, the channel is simply not created.
            if (gerenciador != null) {
                gerenciador.createNotificationChannel(canal);
            }
        }
    }
}
