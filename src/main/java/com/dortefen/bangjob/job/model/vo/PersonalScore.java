/*
 * Serializable holder for a user's score and task and lottery settings, filled in through setters.
 * The score, lotteryOn and lotteryUrl fields are strings and may be null, while the four counts
 * are ints that stay 0 until they are set.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class PersonalScore implements Serializable {
    private String score;
    /**
     * Kept as a string so that it can be compared with the LOTTERY_ON and LOTTERY_OFF values
     * below.
     */
    private String lotteryOn;
    private int taskCount;
    private int restTaskCount;
    private int elementWorth;
    private int upperLimit;
    private String lotteryUrl;

    /**
     * The two string values "1" and "2" that this class names for lotteryOn.
     */
    public static final String LOTTERY_ON = "1";
    public static final String LOTTERY_OFF = "2";

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLotteryOn() {
        return lotteryOn;
    }

    public void setLotteryOn(String lotteryOn) {
        this.lotteryOn = lotteryOn;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getRestTaskCount() {
        return restTaskCount;
    }

    public void setRestTaskCount(int restTaskCount) {
        this.restTaskCount = restTaskCount;
    }

    public int getElementWorth() {
        return elementWorth;
    }

    public void setElementWorth(int elementWorth) {
        this.elementWorth = elementWorth;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }


    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    @Override
    public String toString() {
        return "PersonalScore{" +
                "score='" + score + '\'' +
                ", lotteryOn='" + lotteryOn + '\'' +
                ", taskCount=" + taskCount +
                ", restTaskCount=" + restTaskCount +
                ", elementWorth=" + elementWorth +
                ", upperLimit=" + upperLimit +
                ", lotteryUrl='" + lotteryUrl + '\'' +
                '}';
    }
}
