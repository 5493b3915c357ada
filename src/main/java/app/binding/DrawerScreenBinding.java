/*
 * Ties a drawer layout to two nested bindings, ContentBinding and MainScreenBinding2, so screen
 * code can reach the drawer and the views both bindings hold through one object; all four
 * arguments are stored unchanged.
 */
package app.binding;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerScreenBinding {
  public final DrawerLayout drawerRoot;

  public final ContentBinding contentBinding;

  public final DrawerLayout navigationDrawer;

  public final MainScreenBinding2 mainBinding;

  /**
   * drawerRoot and navigationDrawer are both DrawerLayout arguments, so their order decides which
   * field receives which view.
   */
  public DrawerScreenBinding(DrawerLayout drawerRoot,
      ContentBinding contentBinding, DrawerLayout navigationDrawer,
      MainScreenBinding2 mainBinding) {
    this.drawerRoot = drawerRoot;
    this.contentBinding = contentBinding;
    this.navigationDrawer = navigationDrawer;
    this.mainBinding = mainBinding;
  }

}
