/*
 * Click action that opens a post list fragment filtered to one category. It packs the category
 * filter and title into an argument bundle, adds the arguments produced by
 * HomeFragment.Companion.putIapArguments, and hands the new fragment to the home fragment for
 * navigation.
 */
package app.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class OpenCategoryFragmentAction implements Function0<kotlin.Unit> {
    public final int variant;
    public final HomeFragment owner;
    public final String categories;
    public final String categoryTitle;

    public OpenCategoryFragmentAction(HomeFragment owner, String categories, String categoryTitle, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.categories = categories;
        this.categoryTitle = categoryTitle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        // Both variant values build the same fragment and arguments.
        switch (this.variant) {
            case 0:
                PostComposeListFragment postComposeListFragment = new PostComposeListFragment();
                Bundle bundle = new Bundle();
                // The list fragment receives the values under the keys "categories" and
                // "category_title"; null values are stored as null.
                bundle.putString("categories", this.categories);
                bundle.putString("category_title", this.categoryTitle);
                HomeFragment.Companion.putIapArguments(bundle, "category", "categories", "posts", "taxonomy");
                // Arguments are attached before openFragment, so they are already in place when
                // the fragment is handed over.
                postComposeListFragment.setArguments(bundle);
                this.owner.openFragment(postComposeListFragment);
                return kotlin.Unit.INSTANCE;
            default:
                PostComposeListFragment postComposeListFragment2 = new PostComposeListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("categories", this.categories);
                bundle2.putString("category_title", this.categoryTitle);
                HomeFragment.Companion.putIapArguments(bundle2, "category", "categories", "posts", "taxonomy");
                postComposeListFragment2.setArguments(bundle2);
                this.owner.openFragment(postComposeListFragment2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
