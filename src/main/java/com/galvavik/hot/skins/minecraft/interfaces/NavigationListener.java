/*
 * Callback to open a named screen, optionally keeping a back stack.
 */
package com.galvavik.hot.skins.minecraft.interfaces;

public interface NavigationListener {

    void openScreen(String screen, boolean isWithBackStack);
}
