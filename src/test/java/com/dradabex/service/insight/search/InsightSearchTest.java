package com.dradabex.service.insight.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dradabex.extension.preference.InsightPrefs;
import com.dradabex.provider.InsightProvider;
import com.dradabex.service.insight.SubjectEntity;
import com.dradabex.service.insight.TopicEntity;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.insight.history.ActionType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsightSearchTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private static ActionEntity action(ActionType type, long time, String id) {
    return new ActionEntity(InsightProvider.INSTANCE.getActionIdentifier(type), time, id, id + " name");
  }

  private static List<String> ids(List<TopicEntity> topics) {
    List<String> ids = new ArrayList<>();
    for (TopicEntity topic : topics) ids.add(topic.getTopicId());
    return ids;
  }

  @Test
  public void searchFindsTheMostUsedAndTheLatestEntries() {
    ArrayList<ActionEntity> history = new ArrayList<>();
    history.add(action(ActionType.OPEN_APP, 1000L, "com.example.radio"));
    history.add(action(ActionType.OPEN_APP, 2000L, "com.example.radio"));
    history.add(action(ActionType.NAVIGATE_TO, 2500L, "Home"));
    history.add(action(ActionType.OPEN_APP, 3000L, "com.example.maps"));
    AppSearch search = new AppSearch();
    search.init(context, history);

    assertEquals(List.of("com.example.radio", "com.example.maps"),
        ids(search.getTopicsFromHistory(ActionType.OPEN_APP, SearchType.MOST)));
    assertEquals(List.of("com.example.maps", "com.example.radio"),
        ids(search.getTopicsFromHistory(ActionType.OPEN_APP, SearchType.RECENT)));
  }

  @Test
  public void fewerRecommendationsKeepThreeEntries() {
    ArrayList<ActionEntity> history = new ArrayList<>();
    for (int i = 0; i < 5; i++) history.add(action(ActionType.OPEN_APP, 1000L * i, "app" + i));
    AppSearch search = new AppSearch();
    search.init(context, history);
    new InsightPrefs(context).storeFewerRecommendations(false);
    assertEquals(5, search.getTopicsFromHistory(ActionType.OPEN_APP, SearchType.RECENT).size());

    new InsightPrefs(context).storeFewerRecommendations(true);
    assertEquals(List.of("app4", "app3", "app2"),
        ids(search.getTopicsFromHistory(ActionType.OPEN_APP, SearchType.RECENT)));
  }

  @Test
  public void withoutPickedPlacesNavigationOffersTheNearbyOnes() {
    NavSearch search = new NavSearch();
    search.init(context, new ArrayList<>());
    List<SubjectEntity> subjects = search.getSubjects();
    // The likelihood suggestion (no routes yet, so no topics) and the nearby places.
    assertEquals(2, subjects.size());
    assertTrue(subjects.get(0).getTopics().isEmpty());
    assertEquals(List.of("1", "2", "3"), ids(subjects.get(1).getTopics()));
  }
}
