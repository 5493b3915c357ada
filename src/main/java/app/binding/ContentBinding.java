package app.binding;

/**
 * Binding of the drawer screen's content part. DrawerScreenBinding only carries it along; no caller
 * reads a view from it.
 */
public final class ContentBinding {
}
