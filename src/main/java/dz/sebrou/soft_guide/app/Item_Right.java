package dz.sebrou.soft_guide.app;

/**
 * Represents an item that is displayed in the Drawer menu.
 */
public class Item_Right {
    /**
     * Title, icon resource and id of one item in the right-hand drawer.
     */
    String mTitle;
    int mIconRes;
    int mId;

    Item_Right(int iconRes, String drawerTitle, int id) {
        mTitle = drawerTitle;
        mIconRes = iconRes;
        mId = id;
    }
}
