/*
 * Wraps a vote with its vote count; the constructor leaves selectedNum unset, so it starts at
 * zero.
 */
package com.lenovo.club.app.bean;

import com.lenovo.club.vote.Vote;

public class VoteSelect {

    public int selectedNum;
    public Vote vote;
    public int voteNum;

    public VoteSelect(Vote vote, int voteNum) {
        this.vote = vote;
        this.voteNum = voteNum;
    }
}
