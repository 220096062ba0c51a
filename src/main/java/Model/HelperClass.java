/*
 * Supplies the list of Urdu number words and builds data for the counting games. populateCounting
 * fills a list with the numbers 1 to 100. GenerateDataforCountSelectGame builds ten questions,
 * each with distinct answer choices, and stores them in countSelectGameList. Each call to either
 * method replaces the list it fills, so earlier results are dropped.
 */
package Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HelperClass {
    public ArrayList<Integer> countingList;
    public ArrayList<CountSelectGame> countSelectGameList;

    //region Static Variables

    public static int LETTERINDEX = 99;
    public static String[] listtitlesm = new String[]{
            "ایک",      // 1
            "دو",        // 2
            "تین",       // 3
            "چار",       // 4
            "پانچ",     // 5
            "چھ",        // 6
            "سات",       // 7
            "آٹھ",      // 8
            "نو",        // 9
            "دس",        // 10
            "گیارہ",    // 11
            "بارہ",      // 12
            "تیرہ",     // 13
            "چودہ",     // 14
            "پندرہ",    // 15
            "سولہ",     // 16
            "سترہ",     // 17
            "اٹھارہ",   // 18
            "انیس",     // 19
            "بیس",       // 20
            "اکیس",     // 21
            "بائیس",     // 22
            "تئیس",      // 23
            "چوبیس",    // 24
            "پچیس",     // 25
            "چھبیس",     // 26
            "ستائیس",   // 27
            "اٹھائیس",  // 28
            "انتیس",     // 29
            "تیس",        // 30
            "اکتیس",     // 31
            "بتیس",      // 32
            "تینتیس",   // 33
            "چونتیس",    // 34
            "پینتیس",   // 35
            "چھتیس",     // 36
            "سینتیس",   // 37
            "اٹھتیس",   // 38
            "انتالیس",   // 39
            "چالیس",     // 40
            "اکتالیس",  // 41
            "بیالیس",   // 42
            "تینتالیس",  // 43
            "چوالس",   // 44
            "پینتالیس",  // 45
            "چھیالیس",   // 46
            "سینتالیس",  // 47
            "اڑتالیس",   // 48
            "انچاس",     // 49
            "پچاس",        // 50
            "اکیاون",   // 51
            "باون",       // 52
            "ترپن",      // 53
            "چون",     // 54
            "پچپن",     // 55
            "چھپن",     // 56
            "ستاون",   // 57
            "اٹھاون",   // 58
            "انسٹھ",     // 59
            "ساٹھ",        // 60
            "اکسٹھ",     // 61
            "باسٹھ",     // 62
            "تریسٹھ",    // 63
            "چونسٹھ",   // 64
            "پینسٹھ",  // 65
            "چھیاسٹھ",  // 66
            "ستاسٹھ",   // 67
            "اٹھاسٹھ",    // 68
            "انہتّر",      // 69
            "ستّر",       // 70
            "اکہتّر",     // 71
            "بہتّر",     // 72
            "تہتّر",     // 73
            "چوہتّر",   // 74
            "پچھتّر",   // 75
            "چھہتر",    // 76
            "ستتّر",     // 77
            "اٹھتّر",  // 78
            "اناسی",     // 79
            "اسّی",        // 80
            "اکیاسی",   // 81
            "بیاسی",     // 82
            "تراسی",     // 83
            "چوراسی",  // 84
            "پچاسی",     // 85
            "چھیاسی",   // 86
            "ستاسی",     // 87
            "اٹھاسی",   // 88
            "نواسی\u200e",     // 89
            "نوّے",        // 90
            "اکیانوے",   // 91
            "بانوے",      // 92
            "ترنوے",      // 93
            "چورانوے",  // 94
            "پچانوے",    // 95
            "چھیانوے",   // 96
            "ستانوے",     // 97
            "اٹھانوے",   // 98
            "ننانوے",     // 99
            "سو",           // 100
    };
    /**
     * Fixed-size list view over listtitlesm, so setting an element also changes the array and
     * adding or removing elements throws.
     */
    public static List<String> wordList = Arrays.asList(listtitlesm);
    //endregion

    //region HelperFunctions

    public void populateCounting () {
        // Builds a new list on every call, so repeated calls never grow it past 100 entries.
        countingList = new ArrayList<Integer>();
        for (int i = 1; i <= 100; i++) {
            countingList.add(i);
        }
    }

    //region GenerateQuestionsForSelectGame
    public void GenerateDataforCountSelectGame(int answers, int level) {
        // Replaces any earlier question set; this list is also used below to reject repeated
        // question indexes.
        countSelectGameList = new ArrayList<CountSelectGame>();
        Random random = new Random();

        int count = 0;
        Boolean isExist;

        //To generate 10 different questions with answers
        while (count < 10) {

            //pick a random question index; level 1 skips the first four numbers
            int index = 0;
            if (level == 1) {
                // nextInt(95) + 4 gives 4..98, so indexes 0 to 3 are never asked at level 1. Any
                // other level draws from 0..98.
                index = random.nextInt(LETTERINDEX - 4) + 4;
            }
            else {
                index = random.nextInt(LETTERINDEX);
            }
            isExist = false;
            // Linear scan for a duplicate question index; a duplicate is thrown away and the outer
            // loop draws again without counting it.
            for (CountSelectGame countSelectGame : countSelectGameList) {
                if (countSelectGame.question_index == index ) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                CountSelectGame countSelectGame = new CountSelectGame();
                countSelectGame.question_index = index;
                int index_ind = 0;
                // Fills exactly `answers` distinct distractors, excluding the question index;
                // redraws repeat until enough unique values are found, so this needs answers to be
                // at most 98.
                while (index_ind < answers) {
                    int answer_index = random.nextInt(LETTERINDEX);
                    if (answer_index != countSelectGame.question_index && (!countSelectGame.answerList.contains(answer_index))) {
                        countSelectGame.answerList.add(answer_index);
                        index_ind++;

                    }
                }

                // Picks slot 0, 1 or 2 and overwrites that distractor with the real answer. The
                // list stays free of duplicates because no distractor can equal the question
                // index. For example, answers 3 with distractors [12, 40, 7] and slot 1 gives [12,
                // q, 7]. With fewer than three answers, set can throw IndexOutOfBoundsException.
                countSelectGame.correct_index = random.nextInt(3);
                countSelectGame.answerList.set(countSelectGame.correct_index, countSelectGame.question_index);

                countSelectGameList.add(countSelectGame);
                count++;
            }

        }
    }


}
