/*
 * Extends java.util.Observable and keeps a second list of its observers, which getObservers
 * exposes. The add and delete overrides update both the parent and the list under the Observable
 * monitor. notifyObservers marks the object changed before every dispatch, so each call reaches
 * the observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {


    /**
     * 在父类之外另存的一份观察者列表，由 getObservers 返回
     */
    private final List<Observer> observers = new ArrayList<>();

    public List<Observer> getObservers() {
        long _stime = System.currentTimeMillis();
        // Returns the field itself and not a copy, so later add and delete calls show up in the
        // returned list.
        List<Observer> list = observers;
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131971L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }


    @Override
    public synchronized void addObserver(Observer o) {
        long _stime = System.currentTimeMillis();
        super.addObserver(o);
        if (o == null) {
            long cost = System.currentTimeMillis() - _stime;
            if (cost > 1712037131971L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The contains check keeps the list free of duplicates, as Observable does with its own
        // registry.
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131971L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Removes the first match; an observer that is not registered leaves the list unchanged.
        observers.remove(o);
    }

    @Override
    public synchronized void deleteObservers() {
        long _stime = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131971L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyObservers(Object arg) {
        long _stime = System.currentTimeMillis();
        // Observable only notifies when the changed flag is set and clears it afterwards, so
        // setting it here makes every call notify. Observable's no-argument notifyObservers also
        // routes here.
        setChanged();
        super.notifyObservers(arg);
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131971L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
