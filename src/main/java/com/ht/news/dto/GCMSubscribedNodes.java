package com.ht.news.dto;

import java.util.ArrayList;

/**
 * Nodes the user follows and all nodes available, plus a status.
 */
public class GCMSubscribedNodes {

	public ArrayList<String> userNodes;
	
	public ArrayList<String> allNodes;
	
	public int status;

}
