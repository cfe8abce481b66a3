/*
 * Checks through Robolectric that SignListAdapter, placed in a real RecyclerView, shows each
 * sign's label as a TextView row coloured from the skin. It also checks that setData reports
 * through the update callback, that a clicked row hands its item to the click listener, and that
 * rows fall back to a fixed colour once the skin has no label colour.
 */
package com.dradenor.yike.mvp.plugin.ppt.capture.label;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.homework.common.net.model.v1.InClassSkin;
import com.baidu.homework.common.net.model.v1.Lessonvideosign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignListAdapterTest {

    /**
     * An item with only its label set, which is enough for the rows this test checks.
     */
    private static Lessonvideosign.SignlistItem sign(String label) {
        Lessonvideosign.SignlistItem item = new Lessonvideosign.SignlistItem();
        item.label = label;
        return item;
    }

    private static TextView row(RecyclerView list, int position) {
        // Measuring and then laying out at 480 by 800 makes the list attach its rows so getChildAt
        // finds them; the child index equals the adapter position only because both rows fit
        // without scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (TextView) list.getChildAt(position);
    }

    @Test
    public void showsSignsInTheSkinColourAndRowClickSeeks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SignListAdapter adapter = new SignListAdapter(activity);
        list.setAdapter(adapter);
        List<Object> updates = new ArrayList<>();
        List<Lessonvideosign.SignlistItem> seeks = new ArrayList<>();
        adapter.setUpdateCallback(updates::add);
        adapter.setOnViewItemClickListener(seeks::add);
        InClassSkin.KeyLabelSkin skin = new InClassSkin.KeyLabelSkin();
        skin.labelColor = "#112233";
        adapter.setSkin(skin);

        List<Lessonvideosign.SignlistItem> signs = Arrays.asList(sign("签到一"), sign("签到二"));
        adapter.setData(signs);
        // setData is expected to call the update callback once, with a null argument.
        assertEquals(Arrays.asList((Object) null), updates);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("签到二", row(list, 1).getText().toString());
        assertEquals(Color.parseColor("#112233"), row(list, 0).getCurrentTextColor());
        // Clicking the second row must pass exactly that row's item, and nothing else, to the
        // listener.
        row(list, 1).performClick();
        assertEquals(Arrays.asList(signs.get(1)), seeks);

        // A skin with no labelColor, bound again through doUpdate, leaves the rows in the fallback
        // colour #FFE052.
        adapter.setSkin(new InClassSkin.KeyLabelSkin());
        adapter.doUpdate();
        assertEquals(Color.parseColor("#FFE052"), row(list, 0).getCurrentTextColor());
    }
}
