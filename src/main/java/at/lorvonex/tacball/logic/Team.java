/*
 * Holds one side of the match: its ballers, its goal, its name, colour and team number. addBallers
 * creates numbered ballers using speed and radius from the game's config, and the lookup methods
 * scan that list in order. render draws the ballers with the sprite batch and the goal with the
 * shape renderer. dispose releases the ballers but not the goal.
 */
package at.lorvonex.tacball.logic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

public class Team implements Disposable {

    // GAME CONTENT
    private final ArrayList<Baller> ballers = new ArrayList<>();
    private final String name;
    private final Color color;
    /**
     * Created with the team colour in the constructor; its position is given later through
     * setGoal.
     */
    private final Goal goal;
    private final Soccer game;
    private final int teamNum;

    public Team(String n, Color c, Soccer g, int teamNum) {
        this.name = n;
        this.color = c;
        this.goal = new Goal(c);
        this.game = g;
        this.teamNum = teamNum;
    }

    /**
     * Numbers new ballers from 1 to count, so addBallers(3) gives 1, 2 and 3. A second call starts
     * again at 1, so numbers repeat and getBaller then returns the earlier baller.
     */
    public void addBallers(int count) {
        for(int i=0;i<count;i++) {
            this.ballers.add(new Baller(this.game, this.color, i+1, game.config.getBallerBaseSpeed(), game.config.getBallerRadius(), this));
        }
    }

    public void setGoal(float xPos, float yPos) {
        this.goal.setInitPosition(xPos, yPos);
    }


    public ArrayList<Baller> ballers() {
        return ballers;
    }

    /**
     * Collects every baller whose contains accepts the point; a miss gives an empty list, not
     * null.
     */
    public ArrayList<Baller> containsBaller(float x, float y) {
        ArrayList<Baller> retArray = new ArrayList<>();
        for(Baller b: ballers) {
            if(b.contains(x,y)) {
                retArray.add(b);
            }
        }
        return retArray;
    }

    public boolean containsBaller(Baller ballerC) {
        for(Baller b: ballers) {
            if(b.equals(ballerC)) return true;
        }
        return false;
    }

    /**
     * Same scan as the point lookup, but uses each baller's overlaps test against the ball.
     */
    public ArrayList<Baller> overlapsBall(Ball b) {
        ArrayList<Baller> retArr = new ArrayList<>();
        for(Baller ba: ballers) {
            if(ba.overlaps(b)) {
                retArr.add(ba);
            }
        }
        return retArr;
    }

    /**
     * Linear search by number, returning null when none matches; for example getBaller(0) after
     * addBallers(3) is null.
     */
    public Baller getBaller(int i) {
        for(Baller b: ballers) {
            if(b.getNumber()==i) {
                return b;
            }
        }
        return null;
    }

    public Goal getGoal() {
        return goal;
    }

    public String getName() {
        return name;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void render(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        for(Baller b: ballers) {
            b.render(batch);
        }
        goal.render(shapeRenderer);
    }

    @Override
    public void dispose() {
        for(Baller b: ballers) {
            b.dispose();
        }
    }

    @Override
    public String toString() {
        return "Team{" +
                "name='" + name + '\'' +
                ", color=" + color +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        boolean retVal = false;

        if (obj == null) return false;

        if (obj instanceof Team){
            retVal = name.equals(((Team) obj).name) && (color.equals(((Team) obj).color));
        }
        return retVal;
    }

}
