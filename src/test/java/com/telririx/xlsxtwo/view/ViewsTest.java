/*
 * Robolectric tests drive the app's popup sheets, agreement dialog, search bar and header view
 * with clicks, key events and touches. Each test checks the callbacks the view made, in order,
 * against the shared CallLog. That log is handed in as every listener and records one string per
 * call, such as "onSearch(报表)". tearDown clears the static user and Glide so one test's state does
 * not reach the next.
 */
package com.telririx.xlsxtwo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telririx.doclib.bean.UserBean;
import com.telririx.doclib.utils.UserContants;
import com.telririx.xlsxtwo.CallLog;
import com.telririx.xlsxtwo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up Activity
     * with window focus, and its own log.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
    /**
     * The calls list keeps entries in the order the views made them, and each test's last
     * assertion compares it in full.
     */
    private final CallLog log = new CallLog(false);

    @After
    public void tearDown() {
        // The header test sets this static field, and a later test would otherwise still see that
        // user.
        UserContants.userBean = null;
        Glide.tearDown();
    }

    /**
     * Cancel with no listener dismisses; then each button, shown anew, calls its callback and
     * dismisses the sheet.
     */
    private void checkSheet(BasePopupView sheet, Runnable setListener, int[] ids, String... calls) {
        // The first show goes through the builder, as app code would. Cancel is pressed before any
        // listener is set, so the no-listener path must still dismiss, which means the sheet is
        // removed from its parent.
        new XPopup.Builder(activity).asCustom(sheet).show();
        sheet.findViewById(R.id.tvCancel).performClick();
        assertNull(sheet.getParent());
        // The listener is set only after cancel, so the expected list holds exactly one call per
        // id, in the order of ids.
        setListener.run();
        for (int id : ids) {
            // The sheet was dismissed, so show must add it to the window again before the next
            // button can be clicked.
            sheet.show();
            sheet.findViewById(id).performClick();
            assertNull(sheet.getParent());
        }
        assertEquals(Arrays.asList(calls), log.calls);
    }

    @Test
    public void docMoreView() {
        DocMoreView view = new DocMoreView(activity);
        // Five ids are paired by position with five callback names; for example, tvShare is
        // expected to give "onDocShare".
        checkSheet(view, () -> view.setOnDocMoreListener(log),
                new int[]{R.id.tvMove, R.id.tvShare, R.id.tvRename, R.id.tvHistory, R.id.tvDelete},
                "onDocMove", "onDocShare", "onDocRename", "onDocHistory", "onDocDelete");
    }

    @Test
    public void docRecyMoreView() {
        DocRecyMoreView view = new DocRecyMoreView(activity);
        checkSheet(view, () -> view.setOnDocMoreListener(log), new int[]{R.id.tvRecovery, R.id.tvDelete},
                "onDocRecovery", "onDocDelete");
    }

    @Test
    public void docHistoryMoreView() {
        DocHistoryMoreView view = new DocHistoryMoreView(activity);
        checkSheet(view, () -> view.setOnDocMoreListener(log), new int[]{R.id.tvRecovery, R.id.tvDelete},
                "onDocRecovery", "onDocDelete");
    }

    @Test
    public void folderMoreView() {
        FolderMoreView view = new FolderMoreView(activity);
        checkSheet(view, () -> view.setOnFolderMoreListener(log), new int[]{R.id.tvRename, R.id.tvDelete},
                "onFolderRename", "onFolderDelete");
    }

    @Test
    public void agreementViewLinksAndButtons() {
        AgreementView view = new AgreementView(activity);
        view.setOnAgreeListener(log);
        new XPopup.Builder(activity).asCustom(view).show();
        TextView content = view.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first two clickable spans are expected to cover the two bracketed titles, and
        // clicking them logs the two "see" callbacks.
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(content);
        links[1].onClick(content);
        // No logs onAgreeNo but leaves the dialog attached; only Yes dismisses it.
        view.findViewById(R.id.tvAgreeNo).performClick();
        assertNotNull(view.getParent());
        view.findViewById(R.id.tvAgreeYes).performClick();
        assertNull(view.getParent());
        assertEquals(Arrays.asList("onSeeAgreement", "onSeePolicies", "onAgreeNo", "onAgreeYes"), log.calls);
    }

    @Test
    public void searchViewInputSubmitClearEmptyQueryAndBack() {
        SearchView view = new SearchView(activity);
        // Attaching the view to the Activity lets the field take focus and receive the Enter keys
        // the Activity dispatches.
        activity.setContentView(view);
        view.setOnSearchListener(log);
        EditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.requestFocus();
        // Setting the text gives the first entry, "onInput(报表)".
        etSearch.setText("报表");
        // The keyboard's search action, then Enter down and up: each searches once.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This runs any work posted to the main thread before the Enter keys are sent.
        shadowOf(Looper.getMainLooper()).idle();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The clear icon at the right end empties the field and then hides.
        etSearch.layout(0, 0, 400, 60);
        etSearch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 399, 30, 0));
        assertNull(etSearch.getCompoundDrawables()[2]);
        // The field is now empty, so this search only shows the toast and adds no onSearch entry
        // after "onInput()".
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        view.findViewById(R.id.ibtnBack).performClick();
        assertEquals(Arrays.asList("onInput(报表)", "onSearch(报表)", "onSearch(报表)", "onInput()", "onBack"), log.calls);
        assertEquals("搜索关键字不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerViewDefaultIconTapsAndUserAvatar() throws InterruptedException {
        HeaderView view = new HeaderView(activity);
        view.setOnHeaderListener(log);
        ImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        // With no user set, the avatar shows the default icon_no_my image.
        assertEquals(R.mipmap.icon_no_my, shadowOf(ivAvatar.getDrawable()).getCreatedFromResId());
        ivAvatar.performClick();
        view.findViewById(R.id.ivRight).performClick();
        assertEquals(Arrays.asList("onHeaderAvatar", "onHeaderRight"), log.calls);

        // A PNG from the project's own resources lets Glide load from a local path. The relative
        // path resolves from the module root.
        String avatar = new File("src/main/res/drawable/icon_folder.png").getAbsolutePath();
        UserContants.userBean = new Gson().fromJson("{\"user_avatar\":{\"imgUrl\":\"" + avatar + "\"}}", UserBean.class);
        view.setUser();
        // Glide stores its request on the target view under this tag.
        Request request = (Request) ivAvatar.getTag(R.id.glide_custom_view_target_tag);
        // This polls for at most 200 × 20 ms = 4 s and idles the main looper so Glide's
        // main-thread callbacks can run. The loop stops early once the request is no longer
        // running.
        for (int i = 0; i < 200 && request.isRunning(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // isComplete is true only when the load succeeded, not when it failed.
        assertTrue(request.isComplete());
    }
}
