/*
 * Holds one bubble's position, motion flags and timers. update advances stateTime on every call
 * but moves the bubble only while it is alive (state 0) and set to move. Destroy changes state and
 * sets DestroyTime as a deadline on that same stateTime clock.
 */
package com.eldemex.babybubbles;

import com.badlogic.gdx.math.Vector2;

public class Bubble {

	float Bubble_VELOCITY ;
	Vector2 Position;
	Vector2 StartPos;
	Vector2 Velocity;
	float stateTime;
	int state;
	int type;
	boolean Bang;
	boolean bHandGun;
	int Size;
	float DestroyTime;
	int Direction=-1;
	boolean bMove=false;
	boolean Gift=false;
	boolean Pinata=false;
	boolean Candy=false;
	int PinataType=0;
	int PinataFase=0;
	public Bubble (float x, float y, int type, float velocityY, float velocityX,boolean bang, boolean bmove, int size,boolean gift) 
	{		
		Position = new Vector2(x, y);
		Velocity = new Vector2();
		Velocity.y = velocityY;
		// Horizontal speed is stored at half the given value, so a velocityX of 40 sways at 20
		// units per second.
		Velocity.x =  velocityX/2;
		
		StartPos = new Vector2(x, y);
		StartPos.x = x;
		StartPos.y = y;
		
		state = 0;
		stateTime = 0;
		DestroyTime = 0;
		this.type = type;
		Bang = bang; 
		this.bMove=bmove;
		this.bHandGun=!bmove;
		this.Size=size;
		this.Gift=gift;
	}

	public void update (float deltaTime) {
		// Moving bubbles sway 20 units left and right around their start position
		if (state == 0 && bMove==true) {			
			// Direction starts at -1, which steps x against Velocity.x. With a positive speed and
			// a start x of 100, x falls until it drops below 80, then rises until it passes 120.
			if(Position.x > StartPos.x+20 && Direction==1) Direction=-1;
			else if (Position.x < StartPos.x-20 && Direction==-1) Direction=1;
			if(Direction==1)
				Position.add(Velocity.x *deltaTime, Velocity.y * deltaTime);
			else
				Position.add(Velocity.x *-deltaTime, Velocity.y * deltaTime);
		}
		stateTime += deltaTime;
	}
	
	public void Destroy () {

			// Pinatas get a 1 second deadline in state 2, and other bubbles get 0.4 seconds in
			// state 1.
			if(Pinata){
				DestroyTime = stateTime+1;
				state = 2;
			}
			else{
				DestroyTime = stateTime + 0.4f;
				state = 1;
			}
	}
}
