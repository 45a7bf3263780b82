/*
 * Both fields are public and non-final, so callers toggle the selection in place.
 */
package category;

/**
 * One category of the onboarding choice: its name and whether the user keeps it.
 */
public class CategoryItem {
    public String name;
    public boolean isSelected;

    public CategoryItem(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }
}
