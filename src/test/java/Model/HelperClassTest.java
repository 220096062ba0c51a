/*
 * Checks GenerateDataforCountSelectGame over many runs, because its rounds are random. Each call
 * must fill ten rounds with distinct questions. Each round must offer the requested number of
 * distinct answers in 0..98, with the question at correct_index.
 */
package Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class HelperClassTest {

    private static void assertRounds(int answers, int level, int lowest) {
        HelperClass helper = new HelperClass();
        helper.GenerateDataforCountSelectGame(answers, level);
        assertEquals(10, helper.countSelectGameList.size());
        Set<Integer> questions = new HashSet<>();
        for (CountSelectGame round : helper.countSelectGameList) {
            assertTrue(questions.add(round.question_index));
            // Level 1 with four answers must not ask below 4, while level 0 may ask 0; 98 is the
            // upper bound in both cases.
            assertTrue(round.question_index >= lowest && round.question_index <= 98);
            assertEquals(answers, round.answerList.size());
            assertEquals(answers, new HashSet<>(round.answerList).size());
            // The correct answer sits in one of the first three positions, even when four answers
            // are offered.
            assertTrue(round.correct_index >= 0 && round.correct_index < 3);
            assertEquals(round.question_index, (int) round.answerList.get(round.correct_index));
            for (int answer : round.answerList) {
                assertFalse(answer < 0 || answer > 98);
            }
        }
    }

    @Test
    public void roundsHaveDistinctQuestionsWithTheAnswerAmongDistinctOptions() {
        // Fifty runs of each setting, since a single random run could pass by chance.
        for (int i = 0; i < 50; i++) {
            assertRounds(3, 0, 0);
            assertRounds(4, 1, 4);
        }
    }
}
