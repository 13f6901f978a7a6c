package br.com.garvavik.entrega_seringueiras;

import com.getcapacitor.Plugin;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Plugin nativo do app, exposto ao lado web como "Aparelho".
 */
@CapacitorPlugin(name = "Aparelho")
public class AparelhoPlugin extends Plugin {
}
