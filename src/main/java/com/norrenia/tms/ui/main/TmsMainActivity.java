/*
 * Opens from an intent carrying a title and a page id, and fetches that page with TmsApi through
 * the shared scheduler transformer. On success it builds a view for each block the factory knows,
 * inside the block container. The built views are kept in blockViews, so the activity's resume,
 * pause and destroy reach each of them.
 */
package com.norrenia.tms.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.utils.UtilHelp;
import com.norrenia.tms.R;
import com.norrenia.tms.api.TmsApi;
import com.norrenia.tms.model.TmsPageModel;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.BlockViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A TMS page (the home page unless a page id is given): its blocks top to bottom.
 */
public class TmsMainActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PAGE_ID = "pageId";
    /**
     * Holds only views whose build has run; filled on success, read by the lifecycle methods.
     */
    private final List<BaseBlockView<?, ?>> blockViews = new ArrayList<>();

    /**
     * Serves as the ITmsService entry; a non-empty title given here wins over the page's own
     * title.
     */
    public static void start(Context context, String title, long pageId) {
        context.startActivity(UtilHelp.newIntent(context, TmsMainActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PAGE_ID, pageId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tms_activity_main);
        TextView title = findViewById(R.id.tms_page_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // With no id extra, the page id comes from the tms_home_page_id integer resource.
        long pageId = getIntent().getLongExtra(EXTRA_PAGE_ID, getResources().getInteger(R.integer.tms_home_page_id));
        TmsApi.getInstance().getPage(pageId).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<TmsPageModel>() {
                    @Override
                    protected void onSuccess(TmsPageModel page) {
                        // The fetched title is used only when the intent gave none, such as a null
                        // or empty extra.
                        if (TextUtils.isEmpty(title.getText())) {
                            title.setText(page.getTitle());
                        }
                        ViewGroup container = findViewById(R.id.tms_block_container);
                        // The blocks list itself must be non-null, or the loop throws.
                        for (BaseDataModel<?, ?> block : page.getBlocks()) {
                            // Null entries and models the factory has no view for both give null
                            // here and are skipped.
                            BaseBlockView<?, ?> view = block == null ? null : BlockViewFactory.create(block);
                            if (view != null) {
                                view.build(TmsMainActivity.this, container);
                                // Added only after build, so the lifecycle reaches built views
                                // only; blocks that arrive after onResume get no onResume until
                                // the next one.
                                blockViews.add(view);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseBlockView<?, ?> view : blockViews) {
            view.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Blocks pause before the activity does, and in onDestroy they are torn down before super
        // as well.
        for (BaseBlockView<?, ?> view : blockViews) {
            view.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (BaseBlockView<?, ?> view : blockViews) {
            view.onDestroy();
        }
        super.onDestroy();
    }
}
