// Stand-in for Google Play Games services (sign-in, leaderboards, achievements). No Google account here:
// sign-in succeeds at once as one local player, and the boards and achievements are kept in memory;
// the boards outlive one MainActivity, as the real service's do.
package kr.co.zenderex.block_puzzle_king;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameService {
	public static class Score {
		public final String name;
		public final long value;

		Score(String name, long value) {
			this.name = name;
			this.value = value;
		}
	}

	private final String player = "Player";
	private volatile boolean signedIn = false;
	private static final Map<String, Map<String, Long>> boards = new HashMap<String, Map<String, Long>>();
	private final Set<String> unlocked = new HashSet<String>();

	public void signIn() {
		signedIn = true;
	}

	public void signOut() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public String playerName() {
		return player;
	}

	// A board keeps each player's best score.
	public void submitScore(String board, long score) {
		Map<String, Long> scores = boards.get(board);
		if (scores == null) {
			scores = new HashMap<String, Long>();
			boards.put(board, scores);
		}
		Long best = scores.get(player);
		if (best == null || score > best) scores.put(player, score);
	}

	public List<Score> topScores(String board, int max) {
		List<Score> top = new ArrayList<Score>();
		for (Map.Entry<String, Long> e : boards.getOrDefault(board, new HashMap<String, Long>()).entrySet()) top.add(new Score(e.getKey(), e.getValue()));
		top.sort(new Comparator<Score>() {
			public int compare(Score a, Score b) { return Long.compare(b.value, a.value); }
		});
		return top.subList(0, Math.min(max, top.size()));
	}

	// The player's best on the board; 0 when none.
	public long playerScore(String board) {
		Long mine = boards.getOrDefault(board, new HashMap<String, Long>()).get(player);
		return mine == null ? 0 : mine;
	}

	// 1 + the players above; 0 when the player has no score on the board.
	public long playerRank(String board) {
		Long mine = boards.getOrDefault(board, new HashMap<String, Long>()).get(player);
		if (mine == null) return 0;
		long rank = 1;
		for (Score s : topScores(board, Integer.MAX_VALUE)) if (s.value > mine) rank++;
		return rank;
	}

	public void unlock(String achievement) {
		if (unlocked.add(achievement)) System.out.println("achievement unlocked: " + achievement);
	}

	public void showLeaderboards() {
		for (String board : boards.keySet())
			for (Score s : topScores(board, 10)) System.out.println("leaderboard " + board + ": " + s.name + " " + s.value);
	}

	public void showAchievements() {
		System.out.println("achievements unlocked: " + unlocked);
	}
}
