/*
 * Holds one generated counting question: the question's index, its answer choices, an unused
 * random list, and which answer slot is correct.
 */
package Model;

import java.util.ArrayList;

public class CountSelectGame {
    public int question_index;
    public ArrayList<Integer> answerList;
    public ArrayList<Integer> randomList;
    public int correct_index;

    public CountSelectGame() {
        question_index = 0;
        answerList = new ArrayList<Integer>();
        randomList = new ArrayList<Integer>();
        correct_index = 0;
    }
}
