// Stand-in for the ticker view (com.robinhood.ticker.TickerView): a plain TextView that keeps the
// characters a ticker would roll through; text and typeface are the TextView's.
package com.robinhood.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {
    private char[] characterList;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterList(char[] characterList) {
        // Unused here; TickerView animates text changes through these.
        this.characterList = characterList;
    }
}
