/*
 * Holds a menu label and a Boolean flag telling whether that menu entry is selected.
 */
package com.dalbenia.giyimmm.object;

public class MenuInfo {
    private String lblMenu = "";
    private Boolean SelectMenu;
    /**
     * The label starts empty but SelectMenu stays null here, so unboxing getSelectMenu() into a
     * boolean would throw.
     */
    public MenuInfo() {
    }

    public MenuInfo(String nameMenu,Boolean isMenu) {
        lblMenu = nameMenu;
        SelectMenu = isMenu;
    }

    public String getLblMenu() {
        return lblMenu;
    }

    public void setLblMenu(String lblmenu) {
        lblMenu = lblmenu;
    }

    public Boolean getSelectMenu() {
        return SelectMenu;
    }

    public void setSelectMenu(Boolean selectMnu) {
        SelectMenu = selectMnu;
    }
}
