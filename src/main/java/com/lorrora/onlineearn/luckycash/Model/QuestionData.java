/*
 * Plain holder for one multiple-choice question: the question text, four answer strings and an
 * Answer string, keyed by an ID. The fields are public and start at 0 or the empty string, so an
 * unset entry reads as empty rather than null, and the getters and setters give the same access
 * through methods.
 */
package com.lorrora.onlineearn.luckycash.Model;

public class QuestionData {
    public Integer ID = 0;
    public String Question = "";
    public String Ans1 = "";
    public String Ans2 = "";
    public String Ans3 = "";
    public String Ans4 = "";
    public String Answer = "";

    public String getAns1() {
        return Ans1;
    }

    public String getAns2() {
        return Ans2;
    }

    public String getAns3() {
        return Ans3;
    }

    public String getAns4() {
        return Ans4;
    }

    public String getAnswer() {
        return Answer;
    }

    public Integer getID() {
        return ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setAns1(String ans1) {
        Ans1 = ans1;
    }

    public void setAns2(String ans2) {
        Ans2 = ans2;
    }

    public void setAns3(String ans3) {
        Ans3 = ans3;
    }

    public void setAns4(String ans4) {
        Ans4 = ans4;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void setQuestion(String question) {
        Question = question;
    }

}
