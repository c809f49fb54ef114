// Stand-in for Google Analytics' event tracker. No analytics server here: events are kept in memory and printed.
package kr.co.zenderex.block_puzzle_king;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsService {
	public final List<String[]> events = new ArrayList<String[]>();

	public void sendEvent(String category, String action, String label) {
		events.add(new String[]{category, action, label});
		System.out.println("event: " + category + " / " + action + " / " + label);
	}
}
