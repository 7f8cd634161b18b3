/*
 * Holds one integer display type for a banner, which starts at zero.
 */
package com.rennoVex.models;

public class BannerView {

    int display_type = 0;

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }
}
