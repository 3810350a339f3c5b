/*
 * Holds the CategoryView that receives the drama category list; DramaCategoryCallback reads it to
 * deliver results.
 */
package app.drama.list;

import java.util.List;

import app.account.DramaCategory;

public class CategoryHost {
    public CategoryView callback;
    public CategoryHost(CategoryView callback) {
        this.callback = callback;
    }
    public interface CategoryView {
        void showCategories(List<DramaCategory> categories);
    }
}
