package dz.sebrou.soft_guide.app;

/**
 * Represents an item that is displayed in the Drawer menu.
 */
public class Item_about {
    /**
     * Title, icon resource and id of one item in the about drawer.
     */
    String mTitle;
    int mIconRes;
    int mId;

    Item_about(int iconRes, String drawerTitle, int id) {
        mTitle = drawerTitle;
        mIconRes = iconRes;
        mId = id;
    }
}
