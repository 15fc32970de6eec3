/*
 * Checks the supermarket's chain of pickers and the factory picker's ordering and letter bar. Each
 * picker is opened on its own through pick and its result intent is fed back through answer with
 * the market's request code. Product name must be chosen before material, and material before
 * specification. Each choice narrows the goods: 15 to 10 to 8 to 3.
 */
package com.peldavan.steel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.OrderTogetherFactoryActivity;
import com.peldavan.steel.activity.OrderTogetherMaterialActivity;
import com.peldavan.steel.activity.OrderTogetherProductDescActivity;
import com.peldavan.steel.activity.SuperGnameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PickersTest extends AppTestBase {
    @Test
    public void productMaterialAndSpecificationNarrowTheSupermarket() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tv_supermarket).performClick();
        shown(main);
        ListView goods = (ListView) main.findViewById(R.id.steel_des);
        // With no filter the market lists all 15 goods.
        waitFor(() -> goods.getCount() == 15);
        main.findViewById(R.id.material).performClick();
        // Material is refused until a product name is chosen.
        assertEquals("请选择品名", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.gname).performClick();
        // The product-name picker shows 3 rows; row 0 is answered with request code 1, and the
        // goods drop from 15 to 10.
        answer(main, SuperGnameActivity.class, 1, pick(SuperGnameActivity.class, 3, 0));
        assertEquals("螺纹钢", label(main, R.id.gname));
        waitFor(() -> goods.getCount() == 10);
        main.findViewById(R.id.specification).performClick();
        assertEquals("请选择材质", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.material).performClick();
        // The material picker shows 2 rows; row 0 gives HRB400, and the goods drop from 10 to 8.
        answer(main, OrderTogetherMaterialActivity.class, 3, pick(OrderTogetherMaterialActivity.class, 2, 0));
        assertEquals("HRB400", label(main, R.id.material));
        waitFor(() -> goods.getCount() == 8);

        main.findViewById(R.id.specification).performClick();
        // The specification picker shows 3 rows; row 1 gives Φ16, and the goods drop from 8 to 3.
        answer(main, OrderTogetherProductDescActivity.class, 4, pick(OrderTogetherProductDescActivity.class, 3, 1));
        assertEquals("Φ16", label(main, R.id.specification));
        waitFor(() -> goods.getCount() == 3);
    }

    @Test
    public void factoriesAreSortedByPinyinAndTheLetterBarJumps() {
        Intent plate = new Intent().putExtra("plate", "1");
        OrderTogetherFactoryActivity activity = Robolectric.buildActivity(OrderTogetherFactoryActivity.class, plate).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_factory);
        waitFor(() -> list.getCount() == 7);
        // 全部 stays first, and the factories follow in the pinyin order of their first character:
        // an, bao, ma, ri, sha, yong.
        String[] order = {"全部", "鞍钢", "宝钢", "马钢", "日照钢铁", "沙钢", "永钢"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((com.peldavan.steel.domain.SuperFactory.MsgBean) list.getItemAtPosition(i)).getFactoryName());
        }
        View letters = activity.findViewById(R.id.right_letter);
        // The bar holds 27 slots, "#" plus A to Z, so S is slot 19; touching at (19 + 0.5) / 27 of
        // the height hits the middle of that slot.
        float y = letters.getHeight() * (19 + 0.5f) / 27; // "S", after "#" and A to R
        long now = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("S", ((TextView) activity.findViewById(R.id.tv_mid_letter)).getText().toString());
        // Touching S selects position 5, the first factory under S.
        waitFor(() -> list.getSelectedItemPosition() == 5);

        list.performItemClick(list.getChildAt(2), 2, 2);
        // Clicking a row returns result code 2 with that row's factory name.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("宝钢", shadowOf(activity).getResultIntent().getStringExtra("FactoryName"));
    }

    /** Opens the picker as the market does, waits for its list, taps a row and returns its answer. */
    private static Intent pick(Class<? extends Activity> picker, int rows, int row) {
        // Each picker shows its rows in lv_gname, and the row index is passed as position and id
        // alike.
        Activity activity = Robolectric.setupActivity(picker);
        ListView list = (ListView) activity.findViewById(R.id.lv_gname);
        waitFor(() -> list.getCount() == rows);
        list.performItemClick(list.getChildAt(row), row, row);
        return shadowOf(activity).getResultIntent();
    }

    /**
     * Reads a filter label's current text so the chosen value can be checked.
     */
    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
