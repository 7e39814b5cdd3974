/*
 * Callback through which CategoryRecyclerAdaptor reports the tapped Category and its position.
 */
package com.obmevio.EIDGuide.interfaces;

import com.obmevio.EIDGuide.model.Category;

public interface OnSelectedCategory {
    public void selectedCategory(Category category, int position);
}
