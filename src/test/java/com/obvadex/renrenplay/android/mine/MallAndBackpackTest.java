/*
 * Robolectric tests cover the mall home, the gold-pack list, the backpack and its category detail,
 * each run against TestServer answers registered before the screen opens. Each test starts the
 * screen through its static entry from a host activity, waits for the screen's request, then walks
 * recycler rows with helpers that force a layout so the rows exist. Purchases follow buyOne's
 * order: tap a good in the first category grid, tap the purchase dialog's determine button, then
 * tap ok on the confirm tip. setUp signs in and sets gold to 100, the balance that the tests
 * compare against the figures the server reports.
 */
package com.obvadex.renrenplay.android.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserSessionManager;
import com.obvadex.renrenplay.android.mine.activitys.BackPackActivity;
import com.obvadex.renrenplay.android.mine.activitys.BackPackClassDetailActivity;
import com.obvadex.renrenplay.android.mine.activitys.MallHomeActivity;
import com.obvadex.renrenplay.android.mine.activitys.MoreGoodsActivity;
import com.obvadex.renrenplay.android.mine.activitys.RoleUnityActivity;
import com.obvadex.renrenplay.android.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall, the gold-pack shortcut and the backpack with its detail. */
@RunWith(RobolectricTestRunner.class)
public class MallAndBackpackTest {

    /**
     * Good 51 in category 2 costs 10 with price_type 1; the purchase tests expect 51 as good_id in
     * the request body.
     */
    static final String GIFT = "{\"id\":51,\"name\":\"玫瑰\",\"img\":\"#FFE7A6\",\"icon\":\"\",\"category_id\":2,\"price_type\":1,\"price\":10}";
    /**
     * Backpack entry 7001 holds good 61 and is not in use; the detail test expects 7001 in the use
     * request and 61 in the returned result.
     */
    static final String FRAME = "{\"id\":7001,\"good_id\":61,\"good_number\":1,\"is_used\":0,\"good_category_id\":16,"
            + "\"good\":{\"id\":61,\"name\":\"星光框\",\"icon\":\"\"}}";

    @Before
    public void setUp() {
        UserArea.signIn();
        // Tests that buy wait for the session gold to become the server's gold_coin (90, 20); the
        // refused purchase must leave this 100 untouched.
        UserSessionManager.getInstance().setGoldCoin(100);
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so the list gets an
     * exact 1080 by 4000 pass. That pass binds every row that fits, and the method returns the
     * child at the index, or null when the index lies beyond the bound rows.
     */
    private static View item(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(index);
    }

    /** The first row of the list that holds a view with this id, or null. */
    private static View firstWith(RecyclerView list, int id) {
        // item is called only for its layout pass, so getChildCount counts bound rows; rows
        // without the id, such as the header, are skipped.
        item(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the string exactly, or null. It finds buttons that are known by their
     * label and have no id to look up.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void buyOne(MallHomeActivity mall) {
        RecyclerView categories = mall.findViewById(R.id.rcv_mall);
        // The list carries its header first; the category's grid holds the goods.
        TestServer.idleUntil(() -> firstWith(categories, R.id.rcv_goods) != null);
        // The row is looked up again after the wait because the condition's result is not kept.
        View category = firstWith(categories, R.id.rcv_goods);
        RecyclerView goods = category.findViewById(R.id.rcv_goods);
        // Each getLatestDialog call returns whichever dialog opened last, so the clicks must run
        // in this order: the good opens the purchase dialog, determine opens the confirm tip, and
        // ok sends the purchase.
        UserArea.click(item(goods, 0));
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine));
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_customtip_ok));
    }

    @Test
    public void buyingAGiftSpendsGoldOnlyAsTheServerSays() throws Exception {
        TestServer.data("/mall/list", "[{\"category_id\":2,\"category_name\":\"礼物\",\"good_count\":1,\"goods\":[" + GIFT + "]}]");
        TestServer.data("/mall/purchase_goods", "{\"gold_coin\":90,\"diamond\":0}");
        Activity host = UserArea.host();
        MallHomeActivity.start(host);
        MallHomeActivity mall = UserArea.next(host, MallHomeActivity.class);
        TestServer.awaitRequest("/mall/list");
        buyOne(mall);

        // The purchase body is JSON; with GIFT it must name good 51 and a number of 1.
        JSONObject sent = new JSONObject(TestServer.awaitRequest("/mall/purchase_goods").body);
        assertEquals(51, sent.getInt("good_id"));
        assertEquals(1, sent.getInt("number"));
        // Both the session gold and the balance label must come to show the 90 from the server's
        // answer.
        TestServer.idleUntil(() -> UserSessionManager.getInstance().getGoldCoin() == 90);
        TestServer.idleUntil(() -> "90".equals(UserArea.text(mall, R.id.tv_account_balance)));
    }

    @Test
    public void anAvatarFrameIsBoughtForTheChosenDuration() throws Exception {
        // The frame has one attr of type 2 with values 7 and 30, each paired with a price and a
        // good_attr_id: 7 costs 30 with id 71, and 30 costs 80 with id 72.
        String frame = "{\"id\":61,\"name\":\"星光框\",\"img\":\"#E1E6FE\",\"icon\":\"\",\"category_id\":16,\"price_type\":1,\"price\":30,"
                + "\"attr\":[{\"id\":1,\"type\":2,\"attr_name\":\"时效\",\"attr_values\":[7,30],"
                + "\"price\":[{\"attr_price\":30,\"attr_value\":7,\"good_attr_id\":71},{\"attr_price\":80,\"attr_value\":30,\"good_attr_id\":72}]}]}";
        TestServer.data("/mall/list", "[{\"category_id\":16,\"category_name\":\"头像框\",\"good_count\":1,\"goods\":[" + frame + "]}]");
        TestServer.data("/mall/purchase_goods", "{\"gold_coin\":20,\"diamond\":0}");
        Activity host = UserArea.host();
        MallHomeActivity.start(host);
        MallHomeActivity mall = UserArea.next(host, MallHomeActivity.class);
        RecyclerView categories = mall.findViewById(R.id.rcv_mall);
        TestServer.idleUntil(() -> firstWith(categories, R.id.rcv_goods) != null);
        UserArea.click(item((RecyclerView) firstWith(categories, R.id.rcv_goods).findViewById(R.id.rcv_goods), 0));
        // The dialog's option and price views are searched from its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The second option's label is checked against the expected text for the value 30;
        // selecting it must show 80 and later send good_attr_id 72.
        assertEquals("一个月", ((TextView) dialog.findViewById(R.id.tv_select_two)).getText().toString());
        UserArea.click(dialog.findViewById(R.id.tv_select_two));
        assertEquals("80", ((TextView) dialog.findViewById(R.id.tv_gift_price)).getText().toString());
        UserArea.click(dialog.findViewById(R.id.tv_determine));
        UserArea.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_customtip_ok));

        JSONObject sent = new JSONObject(TestServer.awaitRequest("/mall/purchase_goods").body);
        assertEquals(61, sent.getInt("good_id"));
        assertEquals(72, sent.getInt("good_attr_id"));
        // Gold follows the server's gold_coin of 20 after the purchase.
        TestServer.idleUntil(() -> UserSessionManager.getInstance().getGoldCoin() == 20);
    }

    @Test
    public void anAvatarFrameWithoutDurationsIsBoughtAtItsOwnPrice() throws Exception {
        // This frame has no attr list, so there is no duration to pick: buyOne's clicks finish the
        // purchase, and good_attr_id is expected to be 0.
        String frame = "{\"id\":62,\"name\":\"月光框\",\"img\":\"#E1E6FE\",\"icon\":\"\",\"category_id\":16,\"price_type\":1,\"price\":30}";
        TestServer.data("/mall/list", "[{\"category_id\":16,\"category_name\":\"头像框\",\"good_count\":1,\"goods\":[" + frame + "]}]");
        TestServer.data("/mall/purchase_goods", "{\"gold_coin\":70,\"diamond\":0}");
        Activity host = UserArea.host();
        MallHomeActivity.start(host);
        MallHomeActivity mall = UserArea.next(host, MallHomeActivity.class);
        buyOne(mall);

        JSONObject sent = new JSONObject(TestServer.awaitRequest("/mall/purchase_goods").body);
        assertEquals(62, sent.getInt("good_id"));
        assertEquals(0, sent.getInt("good_attr_id"));
    }

    @Test
    public void aPurchaseTheServerRefusesForLackOfGoldKeepsTheBalanceAndOffersGoldPacks() {
        TestServer.data("/mall/list", "[{\"category_id\":2,\"category_name\":\"礼物\",\"good_count\":1,\"goods\":[" + GIFT + "]}]");
        // The purchase answer is a full body with code 406 and a message, and the test expects the
        // screen to open the gold-pack list while gold stays at 100.
        TestServer.body("/mall/purchase_goods", "{\"code\":406,\"msg\":\"金币不足\"}");
        // One gold pack in category 36, the category whose list the refused purchase leads to.
        TestServer.data("/mall/category/list", "{\"total\":1,\"data\":[{\"id\":81,\"name\":\"金币礼包\",\"img\":\"#FFE7A6\",\"category_id\":36,\"price_type\":6,\"price\":6}]}");
        Activity host = UserArea.host();
        MallHomeActivity.start(host);
        MallHomeActivity mall = UserArea.next(host, MallHomeActivity.class);
        buyOne(mall);
        TestServer.awaitRequest("/mall/purchase_goods");
        // peekNextStartedActivity leaves the intent in place so that UserArea.next can take it
        // afterwards.
        TestServer.idleUntil(() -> shadowOf(mall).peekNextStartedActivity() != null);
        assertEquals(100, UserSessionManager.getInstance().getGoldCoin());

        MoreGoodsActivity packs = UserArea.next(mall, MoreGoodsActivity.class);
        // The pack list must be requested with category_id=36.
        assertTrue(TestServer.awaitRequest("/mall/category/list").query.contains("category_id=36"));
        RecyclerView goods = packs.findViewById(R.id.rcv_goods);
        // The wait ends only when the adapter holds exactly the one pack served.
        TestServer.idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1);
        assertEquals("金币礼包", ((TextView) item(goods, 0).findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void theBackpackListsItsCategoriesAndTheDetailWearsAFrame() throws Exception {
        // good_count is 3 while a single good is listed, which is the case the more button below
        // depends on.
        TestServer.data("/mall/backpack", "[{\"category_id\":16,\"category_name\":\"头像框\",\"good_count\":3,\"goods\":[" + FRAME + "]}]");
        TestServer.data("/mall/backpack/cateory", "{\"data\":[" + FRAME + "]}");
        Activity host = UserArea.host();
        BackPackActivity.startForResult(host);
        BackPackActivity first = UserArea.next(host, BackPackActivity.class);
        // Only one backpack is kept: opening it again closes the earlier one.
        BackPackActivity.startForResult(host);
        BackPackActivity backpack = UserArea.next(host, BackPackActivity.class);
        // The earlier backpack is only marked finishing, and that is what is checked here.
        assertTrue(first.isFinishing());
        RecyclerView categories = backpack.findViewById(R.id.rcv_backpack);
        // One category row is expected because the backpack answer lists one category.
        TestServer.idleUntil(() -> categories.getAdapter().getItemCount() == 1);
        View category = item(categories, 0);
        assertEquals("头像框", ((TextView) category.findViewById(R.id.tv_category_name)).getText().toString());

        // The category holds more than the page shown: "more" opens its detail.
        UserArea.click(category.findViewById(R.id.tv_show_more_goods));
        BackPackClassDetailActivity detail = UserArea.next(backpack, BackPackClassDetailActivity.class);
        assertTrue(TestServer.awaitRequest("/mall/backpack/cateory").query.contains("category_id=16"));
        RecyclerView frames = detail.findViewById(R.id.rcv_goods_list);
        TestServer.idleUntil(() -> firstWith(frames, R.id.tv_goods_name) != null);
        // Tapping the frame row opens a dialog whose use button is found by its label through
        // byText.
        UserArea.click(firstWith(frames, R.id.tv_goods_name));
        UserArea.click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "使用"));
        // The use request carries the backpack entry id 7001, not the good id 61.
        assertEquals(7001, new JSONObject(TestServer.awaitRequest("/mall/use").body).getInt("id"));
        // The row's state label switches to the in-use text once the use request has been
        // answered.
        TestServer.idleUntil(() -> "使用中".equals(((TextView) firstWith(frames, R.id.tv_goods_name)
                .findViewById(R.id.tv_goods_state)).getText().toString()));

        // Finishing the detail screen sets its result, and the result carries the good id 61 as
        // checkDressId.
        detail.finish();
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(61, result.getIntExtra("checkDressId", 0));
    }

    @Test
    public void whileSpendingIsBannedTheGoldShortcutOnlyToastsAndRechargeIsNotOpen() {
        // With spending banned, the balance tap must show this content as a toast and start
        // nothing.
        UserSessionManager.getInstance().setRechargeProhibit(true);
        UserSessionManager.getInstance().setRechargeProhibitContent("消费已被限制");
        Activity host = UserArea.host();
        BackPackActivity.startForResult(host);
        BackPackActivity backpack = UserArea.next(host, BackPackActivity.class);
        UserArea.click(backpack.findViewById(R.id.tv_account_balance));
        assertEquals("消费已被限制", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so null here means the tap started
        // no activity.
        assertNull(shadowOf(backpack).getNextStartedActivity());
        // Recharge stays closed: the diamonds only say so.
        UserArea.click(backpack.findViewById(R.id.tv_account_diamond));
        // This toast text is fixed and does not come from the session content set above.
        assertEquals("内测期间不开放充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(backpack).getNextStartedActivity());
    }

    @Test
    public void theMallBannerOpensTheAvatarShopOnTheSharedUnityView() {
        TestServer.data("/mall/list", "[{\"category_id\":2,\"category_name\":\"礼物\",\"good_count\":1,\"goods\":[" + GIFT + "]}]");
        Activity host = UserArea.host();
        MallHomeActivity.start(host);
        MallHomeActivity mall = UserArea.next(host, MallHomeActivity.class);
        RecyclerView list = mall.findViewById(R.id.rcv_mall);
        TestServer.idleUntil(() -> firstWith(list, R.id.rcv_goods) != null);
        // The banner is the picture in the header row above the categories.
        View banner = list.getChildAt(1);
        // The walk goes down through first children until it reaches an ImageView, so the picture
        // must stay on that first-child path; any other view met on the way would fail the
        // ViewGroup cast.
        while (!(banner instanceof ImageView)) {
            banner = ((ViewGroup) banner).getChildAt(0);
        }
        UserArea.click(banner);
        RoleUnityActivity shop = UserArea.next(mall, RoleUnityActivity.class);
        ViewGroup container = shop.findViewById(R.id.fl_roleunity_container);
        // assertSame checks identity: the application's Unity view for this activity is the very
        // instance placed as the container's first child.
        assertSame(PlayApplication.getInstance().getUnityView(shop), container.getChildAt(0));
    }
}
