// Stand-in backend, part of BelovedServer (for running under Robolectric): the content that the Home tabs
// list, from the small data file content.json beside this class (class path stubs/server/content.json, else
// the file stubs/stubs/server/content.json under the working directory, or the system property
// "beloved.server.content"), and in memory per user: answers (a partner's answer shows once both answered),
// challenge records, discussions, favorites, feedback, questionnaires, the dialogue bot and the two AI streams
// (OpenAI chunk style, built from the request). Content types: 1 conversation, 2 game, 3 challenge, 4 quiz,
// 5 exercise. Explore state: 1 available, 2 waiting (waiting_state 1 = waiting for the partner, 2 = for me),
// 3 finished.
package stubs.server;

import static stubs.server.BelovedServer.obj;
import static stubs.server.BelovedServer.num;
import static stubs.server.BelovedServer.str;
import static stubs.server.BelovedServer.now;
import static stubs.server.BelovedServer.on;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import stubs.server.Accounts.User;
import stubs.server.BelovedServer.ApiError;
import stubs.server.BelovedServer.Call;
import stubs.server.BelovedServer.Streamed;

final class Contents {

    private static final String[] KINDS = {"", "conversations", "games", "challenges", "quizzes", "exercises"};
    private static final int[] ANSWERED_TYPES = {1, 2, 4, 5};
    /** Quiz view levels run 1..5, so two answers differ by at most 4. */
    private static final int LEVEL_SPAN = 4;
    private static final int AI_DAILY_LIMIT = 20;
    private static JsonObject data;
    private static int nextRecordId = 1, nextAnswerId = 1;

    private Contents() {
    }

    static synchronized JsonObject data() {
        if (data == null) {
            try (InputStream in = open()) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read content.json", e);
            }
        }
        return data;
    }

    private static InputStream open() throws java.io.IOException {
        InputStream in = Contents.class.getResourceAsStream("content.json");
        if (in != null) {
            return in;
        }
        String configured = System.getProperty("beloved.server.content");
        Path path = configured != null ? Paths.get(configured) : Paths.get("stubs", "stubs", "server", "content.json");
        return Files.newInputStream(path);
    }

    // ---- content lookups ----

    private static List<JsonObject> items(int type) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = data().get(KINDS[type]);
        if (list != null) {
            list.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        }
        out.sort(Comparator.comparingInt(o -> num(o, "rank") == null ? 0 : num(o, "rank")));
        return out;
    }

    private static JsonObject item(int type, Integer id) {
        if (type >= 1 && type <= 5 && id != null) {
            for (JsonObject it : items(type)) {
                if (id.equals(num(it, "id"))) {
                    return it;
                }
            }
        }
        throw new ApiError(404, "ContentNotFound", "No content " + type + "/" + id + ".");
    }

    private static int id(JsonObject it) {
        return num(it, "id");
    }

    /** The item with its tag name and question count; lists leave out the questions. */
    private static JsonObject full(JsonObject it, boolean withQuestions) {
        JsonObject out = it.deepCopy();
        Integer tag = num(it, "tag_id");
        for (JsonElement t : data().getAsJsonArray("tags")) {
            if (tag != null && tag.equals(num(t.getAsJsonObject(), "id"))) {
                out.addProperty("tag_name", str(t.getAsJsonObject(), "name"));
            }
        }
        if (it.has("questions")) {
            out.addProperty("question_count", it.getAsJsonArray("questions").size());
            if (!withQuestions) {
                out.remove("questions");
            }
        }
        if (!withQuestions) {
            out.remove("hint");
        }
        return out;
    }

    /** A list item for user u; finish_time only once u or the partner has finished it. */
    private static JsonObject summary(User u, int type, JsonObject it) {
        JsonObject out = full(it, false);
        out.addProperty("type", type);
        out.addProperty("contentType", type);
        Long finished = finishTime(u, type, id(it));
        if (finished != null) {
            out.addProperty("finish_time", finished);
        }
        return out;
    }

    // ---- per-user state ----

    private static String key(int type, int id) {
        return type + ":" + id;
    }

    private static JsonObject ans(User u, int type, int id) {
        return u == null ? null : u.answers.get(key(type, id));
    }

    private static JsonObject record(User u, int challengeId) {
        List<JsonObject> records = Accounts.couple(u).challengeRecords;
        for (int i = records.size() - 1; i >= 0; i--) {
            if (challengeId == num(records.get(i), "challenge_id")) {
                return records.get(i);
            }
        }
        return null;
    }

    private static int state(User u, int type, int id) {
        if (type == 3) {
            return record(u, id) != null ? 3 : 1;
        }
        User p = Accounts.partner(u);
        boolean mine = ans(u, type, id) != null, theirs = ans(p, type, id) != null;
        if (mine && (p == null || theirs)) {
            return 3;
        }
        return mine || theirs ? 2 : 1;
    }

    /** When u or the partner last finished the content (a challenge: its record), in epoch seconds; null before. */
    private static Long finishTime(User u, int type, int id) {
        if (type == 3) {
            JsonObject r = record(u, id);
            return r == null ? null : r.get("create_time").getAsLong();
        }
        Long last = null;
        for (User x : new User[] {u, Accounts.partner(u)}) {
            JsonObject a = ans(x, type, id);
            if (a != null && (last == null || a.get("create_time").getAsLong() > last)) {
                last = a.get("create_time").getAsLong();
            }
        }
        return last;
    }

    private static int favoriteState(User u, int type, int id) {
        return u.favorites.getOrDefault(key(type, id), -1);
    }

    private static JsonObject explore(User u, int type, JsonObject it) {
        JsonObject out = summary(u, type, it);
        int state = state(u, type, id(it));
        out.addProperty("content_type", type);
        out.addProperty("status", state);
        out.addProperty("state", state);
        if (state == 2) {
            out.addProperty("waiting_state", ans(u, type, id(it)) != null ? 1 : 2);
        }
        if (type == 3) {
            out.add("challenge", full(it, false));
        }
        JsonObject mine = ans(u, type, id(it));
        if (mine != null) {
            out.add("create_time", mine.get("create_time"));
            out.add("update_time", mine.get("create_time"));
        }
        return out;
    }

    /** Explore items of the user in one state (0 = any), of one type and tag when given. */
    private static List<JsonObject> explore(User u, Integer type, Integer tag, int state, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (int t = 1; t <= 5; t++) {
            if (type != null && type != t) {
                continue;
            }
            for (JsonObject it : items(t)) {
                String text = (str(it, "title") + " " + str(it, "desc")).toLowerCase();
                if ((tag == null || tag.equals(num(it, "tag_id"))) && (state == 0 || state(u, t, id(it)) == state)
                        && (keyword == null || text.contains(keyword.toLowerCase()))) {
                    out.add(explore(u, t, it));
                }
            }
        }
        return out;
    }

    private static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize, String listKey) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            list.add(all.get(i));
        }
        return obj("total", all.size(), listKey, list);
    }

    private static JsonObject paged(Call c, List<? extends JsonElement> all, String listKey) {
        return page(all, c.qi("page_num", 1), c.qi("page_size", 20), listKey);
    }

    private static int n0(JsonObject o, String key) {
        Integer value = num(o, key);
        return value == null ? 0 : value;
    }

    // ---- routes ----

    static void register() {
        registerToday();
        registerExplore();
        registerPlay();
        registerMisc();
        registerAi();
    }

    private static void registerToday() {
        on("GET", "/client/content/today/recommend", true, c -> {
            User u = c.user;
            String[] ranks = {"", "conversation_rank", "game_rank", "challenge_rank", "quiz_rank", "exercise_rank"};
            JsonObject out = new JsonObject();
            for (int type = 1; type <= 5; type++) {
                JsonObject picked = pick(u, type, c.q(ranks[type]) == null ? null : c.qi(ranks[type], 1));
                if (picked != null) {
                    out.add(ranks[type].replace("_rank", ""), picked);
                }
            }
            return out;
        });
        on("GET", "/client/content/today/free", true, c -> todayFree(c.user));
        on("GET", "/client/content/today/free/v2", true, c -> todayFree(c.user));
        on("GET", "/client/content/today/hot_topics", true, c -> {
            JsonObject out = new JsonObject();
            String[] names = {"", "conversation", "game", "", "quiz", "exercise"};
            for (int type : ANSWERED_TYPES) {
                JsonObject best = null;
                int bestCount = -1;
                for (JsonObject it : items(type)) {
                    int count = 0;
                    for (User x : Accounts.BY_EMAIL.values()) {
                        count += ans(x, type, id(it)) != null ? 1 : 0;
                    }
                    if (count > bestCount) {
                        best = it;
                        bestCount = count;
                    }
                }
                if (best != null) {
                    out.add(names[type], summary(c.user, type, best));
                }
            }
            return out;
        });
        on("GET", "/client/content/today/welcome", true, c -> {
            JsonObject out = new JsonObject();
            int[][] wanted = {{1, c.qi("conversation_id", 0)}, {2, c.qi("game_id", 0)}};
            String[] names = {"", "conversation", "game"};
            for (int[] w : wanted) {
                for (JsonObject it : items(w[0])) {
                    if (id(it) == w[1]) {
                        out.add(names[w[0]], summary(c.user, w[0], it));
                        out.addProperty(names[w[0]] + "_finished", ans(c.user, w[0], w[1]) != null);
                    }
                }
            }
            return out;
        });
        on("GET", "/client/content/today/waiting/answer", true, c -> paged(c, waiting(c.user, 1), "results"));
        on("GET", "/client/content/today/waiting/other_answer", true, c -> paged(c, waiting(c.user, 2), "results"));
        on("GET", "/client/content/today/waiting/see", true, c -> paged(c, waiting(c.user, 3), "results"));
        on("GET", "/client/content/preference/info", true, c -> c.user.saved.getOrDefault("preference", new JsonObject()));
        on("POST", "/client/content/preference/info", true, c -> save(c, "preference"));
    }

    /** The rank-th item of a kind (ranks wrap around); without a rank, the first one still available. */
    private static JsonObject pick(User u, int type, Integer rank) {
        List<JsonObject> list = items(type);
        if (list.isEmpty()) {
            return null;
        }
        if (rank != null) {
            return summary(u, type, list.get(Math.floorMod(rank - 1, list.size())));
        }
        for (JsonObject it : list) {
            if (state(u, type, id(it)) == 1) {
                return summary(u, type, it);
            }
        }
        return summary(u, type, list.get(0));
    }

    private static JsonObject todayFree(User u) {
        JsonObject out = new JsonObject();
        String[] names = {"", "conversation", "game", "challenge", "quiz", "exercise"};
        for (int type = 1; type <= 5; type++) {
            JsonObject chosen = null;
            for (JsonObject it : items(type)) {
                boolean free = it.has("is_free") && it.get("is_free").getAsBoolean();
                if (free && (chosen == null || state(u, type, id(chosen)) != 1 && state(u, type, id(it)) == 1)) {
                    chosen = it;
                }
            }
            if (chosen != null) {
                out.add(names[type], summary(u, type, chosen));
            }
        }
        long midnight = LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        out.addProperty("countdown", midnight - now());
        return out;
    }

    /** 1: the partner answered and I did not; 2: I answered and the partner did not; 3: both, not yet seen. */
    private static List<JsonObject> waiting(User u, int which) {
        User p = Accounts.partner(u);
        List<JsonObject> out = new ArrayList<>();
        for (int type : ANSWERED_TYPES) {
            for (JsonObject it : items(type)) {
                boolean mine = ans(u, type, id(it)) != null, theirs = ans(p, type, id(it)) != null;
                boolean match = which == 1 ? theirs && !mine : which == 2 ? mine && p != null && !theirs
                        : mine && theirs && !u.seen.contains(key(type, id(it)));
                if (match) {
                    out.add(summary(u, type, it));
                }
            }
        }
        return out;
    }

    private static void registerExplore() {
        on("GET", "/client/content/tags", true, c -> {
            List<JsonElement> tags = new ArrayList<>();
            data().getAsJsonArray("tags").forEach(tags::add);
            return paged(c, tags, "tags");
        });
        on("GET", "/client/content/list", true, c -> {
            Integer state = c.q("state") == null ? null : c.qi("state", 0);
            return paged(c, explore(c.user, c.qi("type", 0), null, state == null ? 0 : state, null), "results");
        });
        on("GET", "/client/content/available/contents", true, c -> listByState(c, 1));
        on("GET", "/client/content/one_person/finished/contents", true, c -> listByState(c, 2));
        on("GET", "/client/content/finished/contents", true, c -> listByState(c, 3));
        on("GET", "/client/content/search", true, c -> {
            String keyword = c.q("keyword") == null ? "" : c.q("keyword");
            JsonObject out = obj("total", explore(c.user, null, null, 0, keyword).size());
            String[] names = {"", "available", "waiting", "completed"};
            for (int state = 1; state <= 3; state++) {
                List<JsonObject> found = explore(c.user, null, null, state, keyword);
                out.addProperty(names[state] + "_count", found.size());
                out.add(names[state] + "_list", BelovedServer.GSON.toJsonTree(found));
            }
            return out;
        });
        on("GET", "/client/content/expert/list", true, c -> obj("experts", data().get("experts")));
        on("GET", "/client/content/expert/article", true, c -> {
            for (JsonElement expert : data().getAsJsonArray("experts")) {
                for (JsonElement article : expert.getAsJsonObject().getAsJsonArray("articles")) {
                    if (str(article.getAsJsonObject(), "id").equals(c.q("article_id"))) {
                        return article;
                    }
                }
            }
            throw new ApiError(404, "ContentNotFound", "No such article.");
        });
        on("GET", "/client/content/finish/statistic", true, c -> {
            User p = Accounts.partner(c.user);
            Accounts.Couple couple = Accounts.couple(c.user);
            return obj("challenge_finish_count", couple.challengeRecords.size(), "challenge_total", items(3).size(),
                    "self", partData(c.user), "other", p == null ? null : partData(p));
        });
        on("GET", "/client/content/favorite/list", true, c -> {
            boolean show = !"false".equals(c.q("show_content"));
            JsonArray list = new JsonArray();
            List<String> keys = new ArrayList<>(c.user.favorites.keySet());
            java.util.Collections.reverse(keys);
            for (String k : keys) {
                if (c.user.favorites.get(k) == 1) {
                    int type = Integer.parseInt(k.split(":")[0]), id = Integer.parseInt(k.split(":")[1]);
                    list.add(show ? explore(c.user, type, item(type, id))
                            : obj("id", id, "type", type, "content_type", type));
                }
            }
            return obj("total", list.size(), "favorite_list", list);
        });
        on("POST", "/client/content/favorite", true, c -> {
            JsonObject b = c.json();
            Integer type = num(b, "contentType"), id = num(b, "contentId"), state = num(b, "state");
            item(type == null ? 0 : type, id);
            c.user.favorites.remove(key(type, id));
            if (state != null && state == 1) {
                c.user.favorites.put(key(type, id), 1);
            }
            return null;
        });
    }

    private static Object listByState(Call c, int state) {
        Integer tag = c.q("tag_id") == null ? null : c.qi("tag_id", 0);
        JsonObject out = paged(c, explore(c.user, null, tag, state, null), "results");
        out.addProperty("owner_finish_count", c.user.answers.size() + Accounts.couple(c.user).challengeRecords.size());
        return out;
    }

    private static JsonObject partData(User x) {
        int conversations = 0, quizzes = 0, wins = 0;
        User p = Accounts.partner(x);
        for (String k : x.answers.keySet()) {
            conversations += k.startsWith("1:") ? 1 : 0;
            quizzes += k.startsWith("4:") ? 1 : 0;
            if (k.startsWith("2:") && p != null) {
                JsonObject game = item(2, Integer.parseInt(k.substring(2)));
                JsonObject theirs = ans(p, 2, id(game));
                wins += theirs != null && winner(game, x, x.answers.get(k), p, theirs) == x.id ? 1 : 0;
            }
        }
        return obj("uid", x.id, "conversation_count", conversations, "game_win_count", wins, "quiz_count", quizzes);
    }

    // ---- conversation, game, quiz, exercise, challenge ----

    private static void registerPlay() {
        on("GET", "/client/content/conversation/info", true, c -> {
            int id = c.qi("id", 0);
            User u = c.user, p = Accounts.partner(u);
            JsonObject out = full(item(1, id), true);
            JsonArray answers = new JsonArray();
            JsonObject mine = ans(u, 1, id), theirs = ans(p, 1, id);
            // in the order of answering, as the app lays them out
            boolean theirsFirst = mine != null && theirs != null && num(theirs, "id") < num(mine, "id");
            for (Object[] a : theirsFirst ? new Object[][] {{p, theirs}, {u, mine}}
                    : new Object[][] {{u, mine}, {p, mine != null ? theirs : null}}) {
                JsonObject x = (JsonObject) a[1];
                if (x != null) {
                    answers.add(obj("id", x.get("id"), "answer", x.get("answer"), "uid", ((User) a[0]).id,
                            "create_time", x.get("create_time"), "is_public", x.get("is_public")));
                }
            }
            out.add("answers", answers);
            out.addProperty("favorite_state", favoriteState(u, 1, id));
            return out;
        });
        on("POST", "/client/content/conversation/answer", true, c -> answer(c, 1));
        on("POST", "/client/content/conversation/public", true, c -> {
            JsonObject mine = ans(c.user, 1, n0(c.json(), "conversation_id"));
            if (mine == null) {
                throw new ApiError(400, "NotAnswered", "Answer the conversation first.");
            }
            mine.addProperty("is_public", 1);
            return null;
        });
        on("GET", "/client/content/conversation/public/list", true, c -> {
            int id = c.qi("conversation_id", 0);
            JsonObject conversation = item(1, id);
            List<JsonObject> list = new ArrayList<>();
            for (User x : Accounts.BY_EMAIL.values()) {
                JsonObject a = ans(x, 1, id);
                if (x != c.user && a != null && num(a, "is_public") == 1) {
                    list.add(obj("id", a.get("id"), "title", str(conversation, "title"), "nick_name", x.nickname,
                            "answer", a.get("answer")));
                }
            }
            return paged(c, list, "results");
        });
        on("GET", "/client/content/game/info", true, c -> {
            int id = c.qi("id", 0);
            User u = c.user, p = Accounts.partner(u);
            JsonObject game = item(2, id), mine = ans(u, 2, id), theirs = mine == null ? null : ans(p, 2, id);
            JsonObject out = obj("game", full(game, true), "favorite_state", favoriteState(u, 2, id));
            if (mine != null) {
                out.add("answer", allAnswers(u, mine, "answer_analysis", gameAnalysis(game, mine)));
            }
            if (theirs != null) {
                out.add("other_answer", allAnswers(p, theirs, "answer_analysis", gameAnalysis(game, theirs)));
                out.addProperty("winner_uid", winner(game, u, mine, p, theirs));
                out.addProperty("answer_suggestions", String.format(
                        "You guessed %d of %d of your partner's answers; your partner guessed %d. Talk about the ones you missed.",
                        guessed(mine, theirs), game.getAsJsonArray("questions").size(), guessed(theirs, mine)));
            }
            return out;
        });
        on("POST", "/client/content/game/answer", true, c -> answer(c, 2));
        on("GET", "/client/content/quiz/info", true, c -> {
            int id = c.qi("id", 0);
            User u = c.user, p = Accounts.partner(u);
            JsonObject quiz = item(4, id), mine = ans(u, 4, id), theirs = mine == null ? null : ans(p, 4, id);
            JsonObject out = obj("quiz", full(quiz, true), "favorite_state", favoriteState(u, 4, id),
                    "ai_analyze_result", u.seen.contains("ai:" + key(4, id)));
            if (mine != null) {
                out.add("answer", allAnswers(u, mine, "answer_keyword", keyword(quiz, mine)));
            }
            if (theirs != null) {
                out.add("other_answer", allAnswers(p, theirs, "answer_keyword", keyword(quiz, theirs)));
                out.addProperty("suitability", suitability(mine, theirs) + "%");
                out.addProperty("avg_suitability", averageSuitability(id) + "%");
                out.addProperty("answer_analysis", quizAnalysis(u, 4, id));
                out.addProperty("answer_suggestions", "Talk together about \"" + extreme(quiz, mine, theirs, false)
                        + "\", where your views differ most.");
            }
            return out;
        });
        on("POST", "/client/content/quiz/answer", true, c -> answer(c, 4));
        on("GET", "/client/content/exercise/info", true, c -> {
            int id = c.qi("id", 0);
            User u = c.user, p = Accounts.partner(u);
            JsonObject mine = ans(u, 5, id), theirs = mine == null ? null : ans(p, 5, id);
            return obj("exercise", full(item(5, id), true), "favorite_state", favoriteState(u, 5, id),
                    "answer", mine == null ? null : allAnswers(u, mine, null, null),
                    "other_answer", theirs == null ? null : allAnswers(p, theirs, null, null));
        });
        on("POST", "/client/content/exercise/answer", true, c -> answer(c, 5));
        on("POST", "/client/content/answer/see", true, c -> {
            JsonObject b = c.json();
            Integer type = num(b, "type"), id = num(b, "id");
            item(type == null ? 0 : type, id);
            c.user.seen.add(key(type, id));
            return null;
        });

        on("GET", "/client/content/challenge/info", true, c -> {
            int id = c.qi("id", 0);
            JsonObject challenge = full(item(3, id), false);
            challenge.addProperty("favorite_state", favoriteState(c.user, 3, id));
            int count = 0;
            for (User x : Accounts.BY_EMAIL.values()) {
                for (JsonObject r : Accounts.couple(x).challengeRecords) {
                    count += num(r, "challenge_id") == id && num(r, "uid") == x.id ? 1 : 0;
                }
            }
            return obj("challenge", challenge, "challenge_record", record(c.user, id), "challenge_count", count,
                    "favorite_state", favoriteState(c.user, 3, id));
        });
        on("GET", "/client/content/challenge/available", true, c -> {
            Integer tag = c.q("tag_id") == null ? null : c.qi("tag_id", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject it : items(3)) {
                if ((tag == null || tag.equals(num(it, "tag_id"))) && record(c.user, id(it)) == null) {
                    JsonObject template = full(it, false);
                    template.addProperty("favorite_state", favoriteState(c.user, 3, id(it)));
                    list.add(template);
                }
            }
            return paged(c, list, "results");
        });
        on("GET", "/client/content/challenge/finished", true, c -> {
            Integer tag = c.q("tag_id") == null ? null : c.qi("tag_id", 0);
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> records = Accounts.couple(c.user).challengeRecords;
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject template = item(3, num(records.get(i), "challenge_id"));
                if (tag == null || tag.equals(num(template, "tag_id"))) {
                    JsonObject done = records.get(i).deepCopy();
                    done.add("challenge", full(template, false));
                    list.add(done);
                }
            }
            return paged(c, list, "results");
        });
        on("POST", "/client/content/challenge/record", true, c -> {
            JsonObject b = c.json();
            int challengeId = n0(b, "challenge_id");
            item(3, challengeId);
            long now = now();
            JsonObject record = obj("id", nextRecordId++, "challenge_id", challengeId, "uid", c.user.id,
                    "lid", Accounts.couple(c.user).lid, "image", str(b, "image"), "place", str(b, "place"),
                    "desc", str(b, "desc"), "finish_time", num(b, "finish_time"), "create_time", now, "update_time", now);
            Accounts.couple(c.user).challengeRecords.add(record);
            return record;
        });
        on("PUT", "/client/content/challenge/record", true, c -> {
            JsonObject b = c.json();
            for (JsonObject r : Accounts.couple(c.user).challengeRecords) {
                if (num(r, "id").equals(num(b, "id"))) {
                    for (String k : new String[] {"image", "desc", "place", "finish_time"}) {
                        if (b.has(k)) {
                            r.add(k, b.get(k));
                        }
                    }
                    r.addProperty("update_time", now());
                    return null;
                }
            }
            throw new ApiError(404, "RecordNotFound", "No such challenge record.");
        });
    }

    /** Stores the user's answer (conversation text or a list of picks) to content of the given type. */
    private static Object answer(Call c, int type) {
        JsonObject b = c.json();
        int id = n0(b, "id");
        item(type, id);
        JsonElement answer = b.get("answer");
        if (answer == null || answer.isJsonNull() || answer.isJsonArray() && answer.getAsJsonArray().size() == 0
                || answer.isJsonPrimitive() && answer.getAsString().isBlank()) {
            throw new ApiError(400, "ParamError", "The answer is empty.");
        }
        JsonObject old = ans(c.user, type, id);
        c.user.answers.put(key(type, id), obj("id", old != null ? old.get("id").getAsInt() : nextAnswerId++,
                "answer", answer, "create_time", old != null ? old.get("create_time").getAsLong() : now(),
                "is_public", old != null ? num(old, "is_public") : 0,
                "is_welcome", num(b, "is_welcome_content") == null ? 0 : num(b, "is_welcome_content")));
        return null;
    }

    private static JsonObject allAnswers(User x, JsonObject a, String extraKey, String extra) {
        JsonObject out = obj("uid", x.id, "create_time", a.get("create_time"), "answers", a.get("answer"),
                "is_welcome", a.get("is_welcome"));
        if (extraKey != null) {
            out.addProperty(extraKey, extra);
        }
        return out;
    }

    private static Integer pickOf(JsonObject a, int questionId, String field) {
        for (JsonElement e : a.getAsJsonArray("answer")) {
            if (Integer.valueOf(questionId).equals(num(e.getAsJsonObject(), "question_id"))) {
                return num(e.getAsJsonObject(), field);
            }
        }
        return null;
    }

    private static String gameAnalysis(JsonObject game, JsonObject a) {
        StringBuilder out = new StringBuilder();
        for (JsonElement q : game.getAsJsonArray("questions")) {
            Integer option = pickOf(a, id(q.getAsJsonObject()), "option_id");
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                if (option != null && option == id(o.getAsJsonObject())) {
                    out.append(out.length() > 0 ? "; " : "").append("for \"").append(str(q.getAsJsonObject(), "title"))
                            .append("\" you chose \"").append(str(o.getAsJsonObject(), "content")).append('"');
                }
            }
        }
        return out.length() == 0 ? "" : Character.toUpperCase(out.charAt(0)) + out.substring(1) + ".";
    }

    /** How many of the other's own picks the guesser guessed right. */
    private static int guessed(JsonObject guesser, JsonObject other) {
        int right = 0;
        for (JsonElement e : guesser.getAsJsonArray("answer")) {
            Integer guess = num(e.getAsJsonObject(), "guess_option_id");
            Integer question = num(e.getAsJsonObject(), "question_id");
            right += guess != null && question != null && guess.equals(pickOf(other, question, "option_id")) ? 1 : 0;
        }
        return right;
    }

    /** The uid of whoever guessed more of the other's picks; 0 on a tie. */
    private static int winner(JsonObject game, User a, JsonObject aAnswer, User b, JsonObject bAnswer) {
        int aRight = guessed(aAnswer, bAnswer), bRight = guessed(bAnswer, aAnswer);
        return aRight == bRight ? 0 : aRight > bRight ? a.id : b.id;
    }

    private static String keyword(JsonObject quiz, JsonObject a) {
        String best = null;
        int bestLevel = Integer.MIN_VALUE;
        for (JsonElement q : quiz.getAsJsonArray("questions")) {
            Integer level = pickOf(a, id(q.getAsJsonObject()), "view_level");
            if (level != null && level > bestLevel) {
                best = str(q.getAsJsonObject(), "title");
                bestLevel = level;
            }
        }
        return best;
    }

    private static int suitability(JsonObject a, JsonObject b) {
        int total = 0, count = 0;
        for (JsonElement e : a.getAsJsonArray("answer")) {
            Integer mine = num(e.getAsJsonObject(), "view_level");
            Integer theirs = pickOf(b, num(e.getAsJsonObject(), "question_id"), "view_level");
            if (mine != null && theirs != null) {
                total += Math.min(LEVEL_SPAN, Math.abs(mine - theirs));
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(100f - 100f * total / (count * LEVEL_SPAN));
    }

    private static int averageSuitability(int quizId) {
        int sum = 0, couples = 0;
        for (User x : Accounts.BY_EMAIL.values()) {
            User p = Accounts.partner(x);
            if (p != null && x.id < p.id && ans(x, 4, quizId) != null && ans(p, 4, quizId) != null) {
                sum += suitability(ans(x, 4, quizId), ans(p, 4, quizId));
                couples++;
            }
        }
        return couples == 0 ? 0 : sum / couples;
    }

    /** The question title where the two answers agree most (or differ most). */
    private static String extreme(JsonObject quiz, JsonObject a, JsonObject b, boolean agree) {
        String best = null;
        int bestGap = agree ? Integer.MAX_VALUE : -1;
        for (JsonElement q : quiz.getAsJsonArray("questions")) {
            int qid = id(q.getAsJsonObject());
            Integer x = pickOf(a, qid, "view_level"), y = pickOf(b, qid, "view_level");
            if (x != null && y != null && (agree ? Math.abs(x - y) < bestGap : Math.abs(x - y) > bestGap)) {
                best = str(q.getAsJsonObject(), "title");
                bestGap = Math.abs(x - y);
            }
        }
        return best;
    }

    /** The analysis of a quiz (or other content) from the couple's answers. */
    private static String quizAnalysis(User u, int type, int id) {
        JsonObject it = item(type, id), mine = ans(u, type, id), theirs = ans(Accounts.partner(u), type, id);
        if (mine == null) {
            return "Answer \"" + str(it, "title") + "\" first to get an analysis.";
        }
        if (theirs == null || type != 4) {
            return "You answered \"" + str(it, "title") + "\". The analysis compares your answers once your partner has answered too.";
        }
        return String.format("Your suitability on \"%s\" is %d%%. You agree most on \"%s\" and differ most on \"%s\".",
                str(it, "title"), suitability(mine, theirs), extreme(it, mine, theirs, true), extreme(it, mine, theirs, false));
    }

    // ---- discussions, feedback, questionnaires, dispatch ----

    private static Object save(Call c, String name) {
        c.user.saved.put(name, c.json());
        return null;
    }

    private static void registerMisc() {
        on("POST", "/client/content/discuss_content/upload", true, c -> {
            JsonObject b = c.json();
            User p = Accounts.requirePartner(c.user);
            if (str(b, "discuss_content") == null || str(b, "discuss_content").isBlank()) {
                throw new ApiError(400, "ParamError", "The message is empty.");
            }
            Accounts.couple(c.user).discussions.add(obj("content_type", num(b, "content_type"),
                    "content_id", num(b, "content_id"), "from_id", String.valueOf(c.user.id),
                    "target_id", String.valueOf(p.id), "discuss_content", str(b, "discuss_content"), "create_time", now()));
            return null;
        });
        on("GET", "/client/content/discuss_content/list", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : Accounts.couple(c.user).discussions) {
                if (n0(d, "content_id") == c.qi("content_id", 0) && n0(d, "content_type") == c.qi("content_type", 0)) {
                    JsonObject item = d.deepCopy();
                    item.remove("content_type");
                    item.remove("content_id");
                    list.add(item);
                }
            }
            return page(list, c.qi("page", 1), c.qi("page_size", 20), "results");
        });
        on("GET", "/client/content/feed_back/info", true, c -> {
            JsonElement saved = c.user.saved.get("feedback:" + key(c.qi("content_type", 0), c.qi("content_id", 0)));
            return saved != null ? saved : obj("content_type", c.qi("content_type", 0), "content_id", c.qi("content_id", 0));
        });
        on("POST", "/client/content/feed_back/info", true, c -> {
            JsonObject b = c.json();
            Integer type = num(b, "content_type"), id = num(b, "content_id");
            item(type == null ? 0 : type, id);
            return save(c, "feedback:" + key(type, id));
        });
        on("GET", "/client/content/questionnaire/info", true, c -> c.user.saved.getOrDefault("questionnaire", new JsonObject()));
        on("POST", "/client/content/questionnaire/upload", true, c -> save(c, "questionnaire"));
        on("POST", "/client/awesome/feedback", true, c -> {
            if (str(c.json(), "content") == null || str(c.json(), "content").isBlank()) {
                throw new ApiError(400, "ParamError", "Please describe your feedback.");
            }
            c.user.log("feedback", c.json());
            return null;
        });
        on("GET", "/client/dispatch/contents", true, c -> {
            String scene = c.q("scene") == null ? "" : c.q("scene");
            JsonObject dispatch = data().getAsJsonObject("dispatch");
            JsonElement list = dispatch != null && dispatch.has(scene) ? dispatch.get(scene) : new JsonArray();
            return obj("contents", obj(scene, list));
        });
        on("GET", "/client/dispatch/subscription_style", true,
                c -> data().has("subscription_style") ? data().get("subscription_style") : new JsonObject());
        on("POST", "/client/dispatch/v2/upload/firebase/data", true, c -> {
            c.user.log("firebase", c.json());
            return null;
        });
        on("GET", "/client/content/topic_content/remind", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject it : waiting(c.user, 1)) {
                String remindId = key(num(it, "type"), id(it));
                if (!c.user.seen.contains("remind:" + remindId)) {
                    list.add(obj("content_id", String.valueOf(id(it)), "content_type", String.valueOf(num(it, "type")),
                            "remind_type", "1", "remind_id", remindId));
                }
            }
            return obj("remind_list", list);
        });
        on("POST", "/client/content/topic_content/remind", true, c -> {
            c.user.seen.add("remind:" + str(c.json(), "remind_id"));
            return null;
        });
        on("POST", "/client/content/topic_content/like", true, c -> {
            JsonObject b = c.json();
            return save(c, "like:" + key(n0(b, "content_type"), n0(b, "content_id")));
        });
    }

    // ---- dialogue bot and AI streams ----

    private static void registerAi() {
        on("GET", "/client/content/chat/info", true, c -> {
            User u = c.user;
            String today = LocalDate.now(ZoneOffset.UTC).toString();
            JsonObject topic = pick(u, 1, null);
            boolean todayExist = false;
            for (JsonObject m : u.dialogue) {
                todayExist |= today.equals(str(m, "date"));
            }
            boolean history = !u.dialogue.isEmpty();
            if (!todayExist && topic != null) {
                u.dialogue.add(dialogue(u, "2", "assistant", "Today's topic: " + str(topic, "title"),
                        "1", String.valueOf(id(topic)), BelovedServer.GSON.toJson(topic)));
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : u.dialogue.subList(Math.max(0, u.dialogue.size() - 50), u.dialogue.size())) {
                if ("2".equals(str(m, "msg_type"))) {  // the daily card's like: 1 liked, -1 disliked, 0 not yet
                    JsonElement like = u.saved.get("like:" + key(n0(m, "content_type"), n0(m, "content_id")));
                    m.addProperty("like_status", like == null ? "0" : str(like.getAsJsonObject(), "likeStatus"));
                }
                list.add(m);
            }
            // the daily scene: 1 a first chat, then by the topic's state: 3 open, 2 waiting for one of us, 4 done
            String scene = !history || topic == null ? "1" : new String[] {"", "3", "2", "4"}[state(u, 1, id(topic))];
            return obj("scene", scene, "history_exist", history, "today_exist", todayExist,
                    "message_list", list, "content_info", topic);
        });
        on("POST", "/client/content/chat/message", true, c -> {
            User u = c.user;
            JsonElement sent = c.json().get("message_list");
            String last = null;
            for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject m = e.getAsJsonObject();
                u.dialogue.add(dialogue(u, str(m, "msg_type") == null ? "1" : str(m, "msg_type"),
                        str(m, "role") == null ? "user" : str(m, "role"), str(m, "content"),
                        str(m, "content_type"), str(m, "content_id"), null));
                if (!"assistant".equals(str(m, "role"))) {
                    last = str(m, "content");
                }
            }
            if (last == null) {
                throw new ApiError(400, "ParamError", "No message to answer.");
            }
            JsonObject reply = dialogue(u, "1", "assistant", reply(last), null, null, null);
            u.dialogue.add(reply);
            JsonArray list = new JsonArray();
            list.add(reply);
            return obj("message_list", list);
        });
        on("GET", "/client/user/ai/chat/message_count", true, c -> {
            rollAiDay(c.user);
            int max = Accounts.isVip(c.user) ? 1000 : AI_DAILY_LIMIT;
            return obj("total_count", c.user.aiTotal, "today_count", c.user.aiToday,
                    "total_max_count", max * 30, "today_max_count", max);
        });
        on("POST", "/client/user/ai/streaming/chat", true, c -> {
            User u = c.user;
            String question = str(c.json(), "question");
            if (question == null || question.isBlank()) {
                throw new ApiError(400, "10001001", "The question is empty.");
            }
            rollAiDay(u);
            if (!Accounts.isVip(u) && u.aiToday >= AI_DAILY_LIMIT) {
                throw new ApiError(400, "10001002", "You have used today's AI messages.");
            }
            u.aiToday++;
            u.aiTotal++;
            return chunks(reply(question));
        });
        on("POST", "/client/content/streaming/ai_analyze", true, c -> {
            JsonObject b = c.json();
            int type = num(b, "content_type") == null ? 4 : num(b, "content_type");
            String analysis = quizAnalysis(c.user, type, n0(b, "content_id"));
            c.user.seen.add("ai:" + key(type, n0(b, "content_id")));  // the analysis now exists
            return chunks(analysis);
        });
        on("GET", "/client/content/answer/ai_analyze", true, c -> obj("analyze_content",
                quizAnalysis(c.user, c.qi("content_type", 4), c.qi("content_id", 0))));
    }

    private static void rollAiDay(User u) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (!today.equals(u.aiDay)) {
            u.aiDay = today;
            u.aiToday = 0;
        }
    }

    private static JsonObject dialogue(User u, String msgType, String role, String content, String contentType,
            String contentId, String ext) {
        return obj("scene", String.valueOf(u.id), "chat_id", java.util.UUID.randomUUID().toString(),
                "msg_type", msgType, "role", role, "content", content, "content_type", contentType,
                "content_id", contentId, "date", LocalDate.now(ZoneOffset.UTC).toString(), "message_time", now(),
                "message_ext", ext);
    }

    /** A reply built from the question: it names the question's main words and turns them back to the couple. */
    static String reply(String question) {
        String text = question.trim().replaceAll("\\s+", " ");
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase().split("[^\\p{L}\\p{N}']+")) {
            if (w.length() > 3 && !words.contains(w)) {
                words.add(w);
            }
        }
        words.sort(Comparator.comparingInt(String::length).reversed());
        String topic = words.isEmpty() ? text : String.join(", ", words.subList(0, Math.min(3, words.size())));
        return "You asked: \"" + text + "\". " + (text.endsWith("?") ? "A good way to find the answer is to talk it over: "
                : "Thanks for sharing. ") + "tell your partner what " + topic
                + " means to you, listen to their side, and agree on one small step you can take together this week.";
    }

    /** The text as OpenAI-style chunks, a few words each, then the stop chunk. */
    private static Streamed chunks(String text) {
        String id = "chatcmpl-" + java.util.UUID.randomUUID();
        List<String> pieces = new ArrayList<>();
        String[] words = text.split("(?<= )");
        for (int i = 0; i < words.length; i += 3) {
            String part = String.join("", java.util.Arrays.copyOfRange(words, i, Math.min(words.length, i + 3)));
            pieces.add(BelovedServer.GSON.toJson(chunk(id, obj("content", part), null)));
        }
        pieces.add(BelovedServer.GSON.toJson(chunk(id, new JsonObject(), "stop")));
        return new Streamed(pieces);
    }

    private static JsonObject chunk(String id, JsonObject delta, String finish) {
        JsonArray choices = new JsonArray();
        choices.add(obj("index", 0, "delta", delta, "finish_reason", finish));
        return obj("id", id, "object", "chat.completion.chunk", "created", now(), "choices", choices);
    }
}
