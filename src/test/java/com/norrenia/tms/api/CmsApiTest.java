/*
 * Robolectric tests of CmsApi.getCmsGroupContent against the Backend rule. request() subscribes
 * with switched schedulers, stores either the day-keyed map or the ApiException in result, and
 * waits until one arrives, so each test reads result straight after.
 */
package com.norrenia.tms.api;

import static org.junit.Assert.assertEquals;

import com.ds.http.Backend;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CmsApiTest {
    @Rule
    public final Backend backend = new Backend();
    /**
     * Typed Object because it holds either outcome; null means no answer yet.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    private void request(Map<String, Object> params) throws InterruptedException {
        CmsApi.getInstance().getCmsGroupContent(params).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Map<Long, List<ContentCmsEntry>>>() {
                    @Override
                    protected void onSuccess(Map<Long, List<ContentCmsEntry>> map) {
                        result.set(map);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base handling runs before the error is recorded.
                        super.onError(e);
                        result.set(e);
                    }
                });
        Backend.idleUntil(() -> result.get() != null);
    }

    @Test
    public void groupsAColumnsContentsByDayWithThePerDayCap() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        Map<String, Object> params = new HashMap<>();
        // The range is in seconds, not milliseconds. With today's midnight at T seconds, it runs
        // from T − 172800 (two days back) to T + 86399, the last second of today.
        params.put("end_date", today / 1000 + 86399);
        params.put("start_date", today / 1000 - 2 * 86400);
        params.put("column_id", 101);
        // Caps each day at three items.
        params.put("count", 3);
        request(params);

        @SuppressWarnings("unchecked")
        Map<Long, List<ContentCmsEntry>> map = (Map<Long, List<ContentCmsEntry>>) result.get();
        List<Long> days = new ArrayList<>();
        // The expected keys are each day's local midnight in milliseconds, stepped back with
        // Calendar so a daylight-saving change still lands on midnight.
        for (int i = 0; i < 3; i++) {
            days.add(day.getTimeInMillis());
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        assertEquals(days.size(), map.size());
        // Today is held to three items, newest id first; yesterday still gets a key, with an empty
        // list.
        assertEquals(Arrays.asList(1004L, 1003L, 1002L), ids(map.get(days.get(0))));
        assertEquals(Arrays.asList(), ids(map.get(days.get(1))));
        assertEquals(Arrays.asList(1006L, 1005L), ids(map.get(days.get(2))));
    }

    private static List<Long> ids(List<ContentCmsEntry> entries) {
        List<Long> ids = new ArrayList<>();
        for (ContentCmsEntry entry : entries) {
            ids.add(entry.getId());
        }
        return ids;
    }

    @Test
    public void aServerErrorOrNoServerReachesOnError() throws Exception {
        // Missing parameters give the server's 400, carried as the ApiException code.
        request(new HashMap<>());
        assertEquals(400, ((ApiException) result.get()).getCode());

        // Clearing result makes the next wait hold out for the new answer.
        result.set(null);
        // Pointing at localhost port 1, where the test expects no server, turns the failure into
        // NETWORK_ERROR.
        AppApiManager.getInstance().setServer("http://localhost:1/");
        Map<String, Object> params = new HashMap<>();
        params.put("column_id", 101);
        request(params);
        assertEquals(ApiException.NETWORK_ERROR, ((ApiException) result.get()).getCode());
    }
}
