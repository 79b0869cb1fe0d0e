package app.adapter;

import java.util.List;

/**
 * The rows of one destination city in the transit receiving list; type is "Order" or "Seal".
 */
public class ItemGroup {
    private final String city;
    private final String type;
    private final List<SubItem> subItems;

    public ItemGroup(String city, String type, List<SubItem> subItems) {
        this.city = city;
        this.type = type;
        this.subItems = subItems;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public List<SubItem> getSubItems() {
        return subItems;
    }
}
