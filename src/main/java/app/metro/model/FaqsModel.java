/*
 * Plain holder for one FAQ entry, filled by Gson from the answer and question fields.
 */
package app.metro.model;

public class FaqsModel {
    private String answer;
    private String question;

    public String getAnswer() {
        return this.answer;
    }

    public String getQuestion() {
        return this.question;
    }
}
