/*
 * Callback for swapping the shown fragment by class name, title and subcategory.
 */
package com.galvavik.hot.skins.minecraft.interfaces;

public interface FragmentListener {

    void changeFragment(String className, boolean hasReplace, String title, String subCategory);
}
