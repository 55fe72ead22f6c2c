/*
 * Single-method callback telling an implementer to display its element.
 */
package com.galvavik.hot.skins.minecraft.interfaces;

public interface IDisplayElement {

    void displayElement();
}
