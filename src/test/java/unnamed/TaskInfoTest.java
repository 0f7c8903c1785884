/*
 * Checks with Gson that a task JSON object fills TaskInfo's config list, bonus and sequence.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskInfoTest {
    @Test
    public void serverTaskJsonFillsTheStarMobiConfigList() {
        // The JSON key is taskConfigList, but the asserts read getStarMobiTaskConfigList, so the
        // test passes only if TaskInfo maps that key onto that list.
        String json = "{\"taskId\":\"t1\",\"taskSequence\":2,\"taskBonus\":30,"
                + "\"taskConfigList\":[{\"count\":1,\"openUrl\":\"https://example.test/a\",\"sequence\":1}]}";
        TaskInfo task = new Gson().fromJson(json, TaskInfo.class);

        assertEquals(1, task.getStarMobiTaskConfigList().size());
        assertEquals("https://example.test/a", task.getStarMobiTaskConfigList().get(0).getOpenUrl());
        assertEquals(Integer.valueOf(30), task.getTaskBonus());
        assertEquals(2, task.getTaskSequence());
    }
}
