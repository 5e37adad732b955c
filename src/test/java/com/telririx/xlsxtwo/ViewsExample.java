/*
 * Exercises the app's custom views in a plain Robolectric activity, printing what happens instead
 * of asserting, while CallLog prints each listener callback as it arrives. HeaderView and
 * SearchView sit in a vertical LinearLayout. The popup views are shown through XPopup and their
 * buttons are tapped in turn. Last, a user JSON from -Duser is stored, parsed with Gson into
 * UserContants.userBean, and the run waits on the header's avatar load. Glide is torn down at the
 * end so its shared state does not outlive the run.
 */
package com.telririx.xlsxtwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telririx.doclib.bean.UserBean;
import com.telririx.doclib.utils.SharedUtils;
import com.telririx.doclib.utils.UserContants;
import com.telririx.xlsxtwo.view.AgreementView;
import com.telririx.xlsxtwo.view.DocHistoryMoreView;
import com.telririx.xlsxtwo.view.DocMoreView;
import com.telririx.xlsxtwo.view.DocRecyMoreView;
import com.telririx.xlsxtwo.view.FolderMoreView;
import com.telririx.xlsxtwo.view.HeaderView;
import com.telririx.xlsxtwo.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The views as an app uses them, with Robolectric as the host: taps every button and link, types
 * and submits the query, and loads the avatar of the given user JSON:
 * mvn -q test -Dtest=ViewsExample -Dquery=报表 -Duser='{"user_avatar":{"imgUrl":"FILE_OR_URL"}}'
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsExample {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CallLog log = new CallLog(true);

    @Test
    public void run() throws Exception {
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        HeaderView header = new HeaderView(activity);
        header.setTitle("文档");
        header.setOnHeaderListener(log);
        SearchView search = new SearchView(activity);
        search.setOnSearchListener(log);
        screen.addView(header);
        screen.addView(search);
        activity.setContentView(screen);

        System.out.println("HeaderView: tap avatar, tap right icon");
        header.findViewById(R.id.ivAvatar).performClick();
        header.findViewById(R.id.ivRight).performClick();
        // Without -Dquery the typed text is empty.
        String query = System.getProperty("query", "");
        System.out.println("SearchView: type \"" + query + "\" and submit");
        EditText etSearch = search.findViewById(R.id.etSearch);
        etSearch.setText(query);
        // Sends the search action as the keyboard's search key would, so the view's editor-action
        // handling runs.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        System.out.println("SearchView: clearSearch and submit nothing");
        search.clearSearch();
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Prints the text of the most recent toast that Robolectric has recorded.
        System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("SearchView: tap back");
        search.findViewById(R.id.ibtnBack).performClick();

        AgreementView agreement = new AgreementView(activity);
        agreement.setOnAgreeListener(log);
        new XPopup.Builder(activity).asCustom(agreement).show();
        TextView content = agreement.findViewById(R.id.tvContent);
        // The cast assumes the content is Spanned. Each ClickableSpan is then clicked in order,
        // and the text it covers is printed.
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            System.out.println("AgreementView: tap link " + text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)));
            link.onClick(content);
        }
        // No comes before Yes; if No dismisses the popup, tap shows it again before Yes.
        tap(agreement, R.id.tvAgreeNo, R.id.tvAgreeYes);
        DocMoreView docMore = new DocMoreView(activity);
        docMore.setOnDocMoreListener(log);
        // Each button is tapped once in the listed order, ending with Cancel.
        tap(docMore, R.id.tvMove, R.id.tvShare, R.id.tvRename, R.id.tvHistory, R.id.tvDelete, R.id.tvCancel);
        DocRecyMoreView docRecyMore = new DocRecyMoreView(activity);
        docRecyMore.setOnDocMoreListener(log);
        tap(docRecyMore, R.id.tvRecovery, R.id.tvDelete, R.id.tvCancel);
        DocHistoryMoreView docHistoryMore = new DocHistoryMoreView(activity);
        docHistoryMore.setOnDocMoreListener(log);
        tap(docHistoryMore, R.id.tvRecovery, R.id.tvDelete, R.id.tvCancel);
        FolderMoreView folderMore = new FolderMoreView(activity);
        folderMore.setOnFolderMoreListener(log);
        tap(folderMore, R.id.tvRename, R.id.tvDelete, R.id.tvCancel);

        // Without -Duser the stored JSON is {}, which Gson parses into a UserBean whose
        // user_avatar is null.
        SharedUtils.setUserInfo(activity, System.getProperty("user", "{}"));
        UserContants.userBean = new Gson().fromJson(SharedUtils.getUserInfo(activity), UserBean.class);
        header.setUser();
        ImageView ivAvatar = header.findViewById(R.id.ivAvatar);
        // Glide keeps the view's current request as a tag under this id; null means no load was
        // started.
        Request request = (Request) ivAvatar.getTag(R.id.glide_custom_view_target_tag);
        // Waits at most 500 × 20 ms = 10 s, idling the main looper each round so that Glide's
        // result callbacks can run on it.
        for (int i = 0; i < 500 && request != null && request.isRunning(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (request == null) {
            System.out.println("avatar: no avatar URL, default icon icon_no_my");
        } else if (request.isComplete()) {
            System.out.println("avatar: loaded " + UserContants.userBean.getUser_avatar().getImgUrl() + " with Glide, "
                    + ivAvatar.getDrawable().getIntrinsicWidth() + "x" + ivAvatar.getDrawable().getIntrinsicHeight() + " circle crop");
        } else {
            // This branch is reached by a request that is neither running nor complete after the
            // wait, and also by one still running after 10 s.
            System.out.println("avatar: load failed, default icon icon_no_my");
        }
        // Tears down Glide's shared instance so it does not carry into later tests in the same
        // JVM.
        Glide.tearDown();
    }

    /** Taps each button of the popup, showing it again where a tap dismissed it. */
    private void tap(BasePopupView popup, int... ids) {
        for (int id : ids) {
            // A popup that is not attached has no parent, so it is shown first.
            if (popup.getParent() == null) {
                new XPopup.Builder(activity).asCustom(popup).show();
            }
            TextView button = popup.findViewById(id);
            System.out.println(popup.getClass().getSimpleName() + ": tap " + button.getText());
            button.performClick();
            // Whether the tap dismissed the popup is judged by whether it still has a parent.
            System.out.println("  " + (popup.getParent() == null ? "dismissed" : "still shown"));
        }
    }
}
