/*
 * Reports taps and long presses on an adapter item by position.
 */
package com.rennoVex;

import android.view.View;

public interface AdapterOnClickListener {

    void onClick(View v, int position);
    void onLongClick(View v, int position);
}
